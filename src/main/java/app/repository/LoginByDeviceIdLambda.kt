package app.repository

import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceIdLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo

internal class LoginByDeviceIdLambda constructor(
    private val repository: LoginRepository,
    private val deviceId: String,
    private val keepSession: Boolean
) {
    /**
     * The API comes from the repository's provider on every call. keepSession is sent in the same
     * request as the device id.
     */
    suspend operator fun invoke() = RestManager.execute<LoginResponse>(
        { api ->
            api.loginByDevice(
                DeviceIdLoginRequest(
                    DeviceInfo(deviceId),
                    keepSession
                )
            )
        },
        repository.apiProvider.getApi()
    )

}
