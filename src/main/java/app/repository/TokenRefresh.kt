/*
 * Posts the refresh token from the auth token preferences to the auth API and returns its REST
 * response.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenResponse

import app.core.AppPrefs
import app.network.AuthApi
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenRequest

suspend fun tokenRefresh(api: AuthApi): RestResponse<RefreshTokenResponse> {
    // The !! throws NullPointerException when no REFRESH_TOKEN is stored, so a token must be saved
    // before this is called.
    return api.refreshToken(
        RefreshTokenRequest(
            refreshToken = AppPrefs.AuthTokenStore.preferences.getString(
                "REFRESH_TOKEN",
                null
            )!!
        )
    )
}
