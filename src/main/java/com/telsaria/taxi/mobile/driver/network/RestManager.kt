/*
 * Owns the Retrofit instance for the driver API and reacts to failed calls by moving between
 * configured server URLs. setCurrentServerUrl stores a new URL, rebuilds Retrofit from it and
 * empties serviceCache. execute runs a service block, sets the network sensor from the outcome,
 * and passes server or host failures to retryWithOtherUrls. That method walks the
 * semicolon-separated SERVER_URLS list.
 */
package com.telsaria.taxi.mobile.driver.network

import android.annotation.SuppressLint
import com.telsaria.taxi.mobile.driver.db.data.StabilityIssue
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.getFormattedString
import app.common.isNetworkConnected
import app.core.AppPrefs
import app.injection2.HttpClientFactory
import app.injection2.RestResponseCallAdapterFactory
import java.security.Security
import java.util.Collections
import java.util.WeakHashMap
import app.network.json.JsonConverterFactory
import kotlin.reflect.KClass
import app.location.NetworkLiveData
import app.util.ServiceLocator
import logging.LogMasker
import okhttp3.OkHttpClient
import app.repository.FormSpecProvider
import retrofit2.Retrofit

object RestManager {

    lateinit var retrofit: Retrofit
    /**
     * Built once; newBuilder in setCurrentServerUrl keeps this same client and changes only the
     * base URL.
     */
    private val httpClient: Lazy<OkHttpClient> = ServiceLocator.lazyUnsynchronized(HttpClientFactory()) as Lazy<OkHttpClient>
    /**
     * Keyed weakly by service class and cleared on every URL switch, so no cached service keeps a
     * previous base URL.
     */
    val serviceCache = Collections.synchronizedMap(WeakHashMap<KClass<*>, Any>())

    init {
        retrofit = Retrofit.Builder().apply {
            baseUrl("${AppPrefs.ServerUrls.getCurrentServerUrl()}/driver-ws/v2/")
            addConverterFactory(JsonConverterFactory())
            addCallAdapterFactory(RestResponseCallAdapterFactory())
            client(httpClient.value)
        }.build()

        // Caps JVM DNS caching at 300 seconds so that a server address change is noticed.
        System.setProperty("networkaddress.cache.ttl", "300")
        Security.setProperty("networkaddress.cache.ttl", "300")
    }

    fun setCurrentServerUrl(endpoint: String) {
        serviceCache.clear()
        // commit blocks until the write is stored, so the read on the next line runs afterwards.
        AppPrefs.preferences.edit().putString("CURRENT_SERVER_URL", endpoint).commit()
        retrofit = retrofit.newBuilder().baseUrl("${AppPrefs.ServerUrls.getCurrentServerUrl()}/driver-ws/v2/").build()
    }

    fun updateServerUrls(uris: String) {
        AppPrefs.preferences.edit().putString("SERVER_URLS", uris).commit()
        // This reads back the value just stored; the resource default applies only if it is
        // missing.
        val urls = AppPrefs.preferences.getString("SERVER_URLS", getFormattedString(R.string.server_uri))!!
        // Switch to the first usable URL of the list
        for (entry in urls.split(";")) {
            val url = AppPrefs.ServerUrls.normalizeUrl(entry)
            if (!url.isNullOrBlank()) {
                setCurrentServerUrl(url)
                break
            }
        }
    }

    /**
     * Success turns the sensor on and is returned. Any Error turns it off, and a code of 500 or
     * more also reports SERVER_ERROR. A 409 runs the block once more and returns that result
     * unchecked. A 503 is returned without switching. Other codes of 502 or more, a 404, or an
     * unavailable host go to retryWithOtherUrls. Anything else, such as a 400 or a -1 without the
     * host flag, is returned as is.
     */
    suspend fun <S, T> execute(block: suspend S.() -> RestResponse<T>, service: S): RestResponse<T> {
        var response = service.block()
        if (response !is RestResponse.Error)  {
            NetworkLiveData.instance.setSensorEnabled(true)
            return response
        }
        NetworkLiveData.instance.setSensorEnabled(false)
        if (response.code >= 500) FormSpecProvider.getFormSpec().reportIssue(StabilityIssue.Type.SERVER_ERROR)
        // A conflict is retried once on the same server
        if (response.code == 409) {
            return service.block()
        }
        if (response.code == 503) {
            return response
        }
        if (response.code >= 502 || response.code == 404 || response.isUnavailableHost) {
            return retryWithOtherUrls(service, response, block)
        }
        return response
    }

    @SuppressLint("MissingPermission")
    suspend fun <S, T> retryWithOtherUrls(
        service: S,
        lastResponse: RestResponse<T>,
        block: suspend S.() -> RestResponse<T>
    ): RestResponse<T> {
        // Without a network connection, switching servers cannot help, so the last error is
        // returned.
        if (!isNetworkConnected()) return lastResponse
        LogMasker.logError("Connection established but server is unavailable. Trying other URLs.")
        val urls = AppPrefs.preferences.getString("SERVER_URLS", getFormattedString(R.string.server_uri))!!

        var response = lastResponse
        // Try every other configured URL until one gives an answer that is not worth switching for
        for (entry in urls.split(";")) {
            val url = AppPrefs.ServerUrls.normalizeUrl(entry)
            // Each attempt first makes its URL current, so the last URL tried stays current
            // afterwards. For example, with a;b;c and b current, a is tried, gives 502, then c is
            // tried and stays current.
            if (!url.isNullOrBlank() && AppPrefs.ServerUrls.getCurrentServerUrl() != url) {
                setCurrentServerUrl(url)
                response = service.block()
                if (response !is RestResponse.Error || response.code < 502 && response.code != 404 && !response.isUnavailableHost) {
                    break
                }
            }
        }
        return response
    }
}
