/*
 * Logs a driver in with username and password. The login block hashes the password twice, once
 * with PBKDF2 and once with hashPassword. A resource flag decides whether the PBKDF2 hash is sent
 * as a version header. The hashPassword result always goes into the request body along with the
 * device id and the remember flag. The block and the auth API are passed together to
 * RestManager.execute.
 */
package app.repository

import app.common.PasswordHasher
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo
import com.telsaria.taxi.mobile.driver.network.pojo.auth.PasswordLoginRequest
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import providers.ComponentHolder

class PasswordLoginRunner(
    private val repository: LoginRepository,
    private val password: String,
    private val username: String,
    private val deviceId: String,
    private val remember: Boolean
) {
    suspend fun run() = RestManager.execute({
        val hashedPassword = PasswordHasher.hashPasswordPbkdf2(password)
        // With md5_encryption false the header is null, but PBKDF2 hashing has already run.
        val versionHeader = if (ComponentHolder.getComponent().resources.getBoolean(R.bool.md5_encryption)) {
            hashedPassword
        } else null
        loginByPassword(
            versionHeader, PasswordLoginRequest(
                username,
                PasswordHasher.hashPassword(password),
                DeviceInfo(deviceId),
                remember
            )
        )
    }, repository.api.authApi())
}
