/*
 * Adds language, tracing and session headers to each request, points it at the configured server,
 * and logs the request line and then the response code with its round-trip time. The random
 * X-Request-ID goes both into the header and into the response log line, so the request and its
 * log entry can be matched.
 */
package app.http

import android.os.SystemClock
import app.core.AppPrefs.AuthTokenStore
import app.core.AppPrefs.ServerUrls
import logging.LogMasker
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale
import java.util.UUID

class LoggingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestId = UUID.randomUUID().toString()

        val request = chain.request()
        val thread = Thread.currentThread()
        // The thread is renamed to everything after the last slash of the URL, query included, so
        // ".../orders/list?page=2" gives "list?page=2".
        thread.name = request.run { url.toString().substringAfterLast("/") }
        val newRequestBuilder = request.newBuilder()
            .addHeader("Accept-Language", Locale.getDefault().toLanguageTag())
            .addHeader("X-Request-ID", requestId)
        // A request marked "Unauthorized: true" loses that marker and is sent without
        // SESSION-TOKEN, even when an access token is stored.
        val authFailed = request.header("Unauthorized") == true.toString()
        if (authFailed) newRequestBuilder.removeHeader("Unauthorized")
        if (!authFailed && AuthTokenStore.preferences.getString("ACCESS_TOKEN", null) != null) newRequestBuilder.addHeader(
            "SESSION-TOKEN",
            AuthTokenStore.preferences.getString("ACCESS_TOKEN", null).toString()
        )

        // Point the request at the currently configured server
        val serverUrl = ServerUrls.getCurrentServerUrl()
        val i = request.url.toString().indexOf("/driver-ws/v2/")
        if (i != -1) {
            val urlToReplace = request.url.toString().substring(startIndex = 0, endIndex = i)
            if (serverUrl != urlToReplace) {
                val url = serverUrl + request.url.toString().removePrefix(urlToReplace)
                newRequestBuilder.url(url.toHttpUrl())
            }
        }

        val newRequest = newRequestBuilder.build()
        newRequest.apply {
            var str = "> $method $url"
            LogMasker.logWithRestTag(str)
        }
        val start = SystemClock.elapsedRealtime()
        val response = chain.proceed(newRequest)
        val code = response.code
        val elapsedTime = SystemClock.elapsedRealtime() - start
        val responseElapsedText = "< $code, ${elapsedTime}ms, X-Request-ID: $requestId"
        LogMasker.logWithRestTag(responseElapsedText)
        return response
    }
}
