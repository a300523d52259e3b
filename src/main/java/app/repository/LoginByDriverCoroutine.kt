/*
 * A suspending login action that captures the driver dto, the remember-me flag and the device
 * name. Invoking it sends a device driver login request, built from the dto id, through the
 * repository's auth API via RestManager, and returns the raw response.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DriverLoginRequest
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse

class LoginByDriverCoroutine(private val repository: LoginRepository,
                             private val dto: LoginDriverDto, private val rememberMe: Boolean,
                             private val deviceName: String) : suspend () -> RestResponse<LoginResponse> {

    /**
     * Each call sends a fresh request; nothing is cached between invocations.
     */
    override suspend operator fun invoke() : RestResponse<LoginResponse> {
        return RestManager.execute({
            loginByDeviceDriver(DriverLoginRequest(dto.id, rememberMe, DeviceInfo(deviceName)))
        }, repository.api.authApi())
    }

}
