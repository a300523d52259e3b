/*
 * Holds a base URL and three deferred values: an OkHttp client, restService (which
 * LazyBranchProvider reads as a Retrofit instance) and licenseService (the LicenseApi built from
 * it, or a mock). The providers receive this manager, so licenseService can reach restService when
 * it is first read. ServerUrlProvider creates one manager from the LICENSE_SERVER_URL preference.
 * The nested interceptor logs each request's body, method and URL, then the status and round-trip
 * time.
 */
package app.injection2

import android.os.SystemClock
import logging.LogMasker
import app.util.ServiceLocator
import java.io.IOException
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

class HaleRestManager(val baseUrl: String) {

    val httpClient:Lazy<Any>

    val restService: Lazy<Any>

    val licenseService:Lazy<Any>

    /**
     * Only the Lazy wrappers are created here; each provider runs when its value is first read.
     */
    init {

        LogMasker.logInfo("Create hale rest manager, url: $baseUrl")

        httpClient = ServiceLocator.lazyUnsynchronized(HttpClientBuilderProvider(0))
        // Assigning this before restService is harmless, because LazyBranchProvider reads
        // manager.restService only when licenseService.value is first requested, which is after
        // init has finished.
        licenseService= ServiceLocator.lazyUnsynchronized(LazyBranchProvider(this, 0))
        restService= ServiceLocator.lazyUnsynchronized(RetrofitProvider(this, 0))
    }



    /**
     * Renames the calling thread to the last URL path segment, so a call to .../v1/login runs on a
     * thread named login, and the thread keeps that name after the call returns.
     */
    class RequestLoggingInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // The random id is used only to tag the response log line.
            val requestId = UUID.randomUUID().toString()
            val request = chain.request()
            val currentThread = Thread.currentThread()

            currentThread.name = request.url.toString().substringAfterLast("/")

            val body = request.body
            // If writing the body throws IOException, this placeholder is logged instead; a null
            // body writes nothing, so the buffer reads as empty.
            var requestBodyString = "Error: cant read body"
            try {
                val buffer = Buffer()
                body?.writeTo(buffer)
                requestBodyString = buffer.readUtf8()
            } catch (e: IOException) {
                //silently ignore
            }

            LogMasker.logPlain("> RequestBody: $requestBodyString")
            LogMasker.logPlain("> ${request.method} ${request.url}")

            // Timing starts after the request has been logged and covers only chain.proceed, which
            // includes the network exchange and any later interceptors.
            val startTime = SystemClock.elapsedRealtime()
            val response = chain.proceed(request)
            val status = response.code
            val duration = SystemClock.elapsedRealtime() - startTime
            LogMasker.logPlain("< $status, ${duration}" + "ms, Request Id: $requestId")
            return response
        }
    }

}
