/*
 * Builds an OkHttp client with the same HTTP_TIMEOUT-based read and write timeouts (seconds,
 * default 30) and three application interceptors. A SessionAuthenticator handles authentication
 * challenges. No protocol restriction is applied.
 */
package app.injection2

import app.http.LoggingInterceptor
import app.http.UserAgentInterceptor
import app.http.EncodingInterceptor
import app.http.SessionAuthenticator
import app.core.AppPrefs.SettingsStore
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class HttpClientFactory:()->Any {
    override fun invoke(): Any {
        val builder = OkHttpClient().newBuilder()
        builder.writeTimeout(SettingsStore.preferences.getLong("HTTP_TIMEOUT", 30), TimeUnit.SECONDS)
        builder.readTimeout(SettingsStore.preferences.getLong("HTTP_TIMEOUT", 30), TimeUnit.SECONDS)

        val interceptor = LoggingInterceptor()

        val interceptors =builder.interceptors()


        // Application interceptors run in the order they are added: logging first, then user
        // agent, then encoding, so the logger sees the request before the later two touch it.
        interceptors.add(interceptor)
        interceptors.add(UserAgentInterceptor())
        interceptors.add(EncodingInterceptor())

        // OkHttp consults the authenticator when a response asks for authentication, for example a
        // 401.
        builder.authenticator(SessionAuthenticator())

        return builder.build()
    }
}
