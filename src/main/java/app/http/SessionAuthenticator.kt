/*
 * Answers OkHttp authentication challenges by retrying with a newer session token, refreshing it
 * when needed, or reporting the user as unauthorized. Requests that never carried SESSION-TOKEN
 * are not retried. Refreshes run under one lock, so requests that fail together after a refresh
 * reuse the stored token instead of refreshing again.
 */
package app.http

import app.core.AppPrefs.AuthTokenStore
import app.core.AuthStateFlows
import app.core.AuthStateFlows.AuthState
import app.repository.LoginRepositoryHolder
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenResponse
import kotlinx.coroutines.runBlocking
import logging.LogMasker
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class SessionAuthenticator : Authenticator {

    private val sessionStore = AuthTokenStore

    private val lock = Any()

    override fun authenticate(route: Route?, response: Response): Request? {
        val failedToken = response.request.header("SESSION-TOKEN") ?: return null

        // Counts this response plus its priorResponse chain: the first challenge gives 1, and a
        // challenge to the retried request gives 2, which ends the attempts.
        val responseCount = generateSequence(response) { it.priorResponse }.count()
        if (responseCount >= 2) {
            LogMasker.logError("SessionAuthenticator: giving up after 2 attempts")
            AuthStateFlows._authState.postValue(AuthState.UNAUTHORIZED)
            return null
        }

        synchronized(lock) {
            val currentToken = sessionStore.preferences.getString("ACCESS_TOKEN", null)
            // Another thread has already replaced the token that failed, so the request is retried
            // with the stored one and no refresh is made.
            if (currentToken != null && currentToken != failedToken) {
                return response.request.newBuilder()
                    .header("SESSION-TOKEN", currentToken)
                    .build()
            }

            val hasRefreshToken = sessionStore.preferences.getString("REFRESH_TOKEN", null) != null
            if (!hasRefreshToken) {
                AuthStateFlows._authState.postValue(AuthState.UNAUTHORIZED)
                return null
            }

            AuthStateFlows._authState.postValue(AuthState.REFRESH_TOKEN)
            // runBlocking holds the OkHttp thread, and the lock, until the refresh completes.
            val result = runBlocking { LoginRepositoryHolder.getInstance().refreshToken() }

            return if (result is RestResponse.Success && result.data != null) {
                response.request.newBuilder()
                    .header("SESSION-TOKEN", (result.data as RefreshTokenResponse).accessToken)
                    .build()
            } else {
                // A network error keeps the session; any other failure logs the user out
                if (!(result is RestResponse.Error && result.isNetworkError))
                    AuthStateFlows._authState.postValue(AuthState.UNAUTHORIZED)
                null
            }
        }
    }
}
