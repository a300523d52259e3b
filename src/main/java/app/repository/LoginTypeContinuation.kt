package app.repository

import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.pojo.auth.DeviceInfo

internal class LoginTypeContinuation() {
    suspend fun invoke(api: AuthApi): Any {
        // Builds a new DeviceInfo on every call, so nothing is reused.
        return api.getLoginSteps(DeviceInfo())
    }
}
