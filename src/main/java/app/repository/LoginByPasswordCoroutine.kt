/*
 * Logs a driver in by password for a company and vehicle. invoke takes the AuthApi from the
 * repository and runs an inner function object through RestManager.execute. That inner object
 * hashes the password two ways with PasswordHasher: the hashPassword result always goes into the
 * request body, and the PBKDF2 result is sent as a separate argument depending on a boolean
 * resource. The repository is only used to reach the API.
 */
package app.repository

import app.network.AuthApi
import app.common.PasswordHasher
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo
import com.telsaria.taxi.mobile.driver.network.pojo.auth.PasswordVehicleLoginRequest
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder
import java.util.UUID

class LoginByPasswordCoroutine(
    private val repository: LoginRepository,
    private val password: String,
    private val login: String,
    private val companyId: UUID?,
    private val vehicleId: UUID?,
    private val forceLogin: Boolean,
    private val deviceId: String
) : suspend () -> RestResponse<LoginResponse> {
    override suspend fun invoke(): RestResponse<LoginResponse> {
        // The API is looked up when invoke runs, not when the object is built.
        val authApi = repository.api.authApi()
        return RestManager.execute(
            PasswordVehicleLoginCoroutine(
                password,
                login,
                companyId,
                vehicleId,
                forceLogin,
                deviceId
            ),
            authApi
        )
    }

    /**
     * Carries the login fields itself, so it does not need the repository.
     */
    private class PasswordVehicleLoginCoroutine(
        private val password: String,
        private val login: String,
        private val companyId: UUID?,
        private val vehicleId: UUID?,
        private val forceLogin: Boolean,
        private val deviceId: String
    ) : suspend (AuthApi) -> RestResponse<LoginResponse> {
        /**
         * login, companyId, vehicleId and forceLogin go into the body unchanged, and deviceId is
         * wrapped in DeviceInfo.
         */
        override suspend fun invoke(api: AuthApi): RestResponse<LoginResponse> {
            // Computed on every call, even when the resource flag is false and this hash is not
            // sent.
            val passwordPbkdf2 = PasswordHasher.hashPasswordPbkdf2(password)
            // The extra hash is only sent when the md5_encryption flag is set
            return api.loginByPasswordVehicle(
                sha1Password = if (ComponentHolder.component.resources.getBoolean(R.bool.md5_encryption)) passwordPbkdf2 else null,
                request = PasswordVehicleLoginRequest(
                    login,
                    PasswordHasher.hashPassword(password),
                    companyId,
                    vehicleId,
                    forceLogin,
                    DeviceInfo(deviceId)
                )
            )
        }
    }
}
