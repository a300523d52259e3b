package app.repository

import app.core.AppPrefs
import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenRequest

suspend fun tokenRefresh(api: AuthApi): Any? {
    return api.refreshToken(
        RefreshTokenRequest(
            refreshToken = AppPrefs.getPreferences().getString(
                "REFRESH_TOKEN",
                null
            )!!
        )
    )
}
