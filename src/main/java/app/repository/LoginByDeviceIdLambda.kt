/*
 * Performs a device-id login as an object usable wherever a suspend function returning
 * RestResponse<LoginResponse> is expected. RestManager.execute receives a block that calls
 * loginByDevice, together with the AuthApi taken from the repository.
 */
package app.repository

import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceIdLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo

internal class LoginByDeviceIdLambda constructor(
    private val repository: LoginRepository,
    private val deviceId: String,
    private val keepSession: Boolean
) : suspend () -> RestResponse<LoginResponse> {
    override suspend operator fun invoke() = RestManager.execute<AuthApi, LoginResponse>(
        {
            loginByDevice(
                DeviceIdLoginRequest(
                    DeviceInfo(deviceId),
                    keepSession
                )
            )
        },
        repository.api.authApi()
    )

}
