/*
 * Asks the auth API for the login steps, sending a freshly built device info object. No state is
 * kept between calls.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.GetLoginTypeResponse

import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo

internal class LoginTypeContinuation() {
    suspend fun invoke(api: AuthApi): RestResponse<GetLoginTypeResponse> {
        return api.getLoginSteps(DeviceInfo())
    }
}
