/*
 * When k is 0, builds the OkHttp client behind HaleRestManager.httpClient: read and write timeouts
 * come from the HTTP_TIMEOUT preference, the protocol list is fixed to HTTP/1.1, and the
 * request-logging interceptor is attached. Any other k returns a new MutableStateLiveData.
 */
package app.injection2

import app.core.AppPrefs.SettingsStore
import livedata.MutableStateLiveData
import okhttp3.Protocol
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class HttpClientBuilderProvider(private val k: Int) : () -> Any {
    override fun invoke(): Any {
        when (k) {
            0 -> {
                val builder = OkHttpClient().newBuilder()
                // The same preference drives both timeouts in seconds; a stored 60 gives 60 s for
                // write and for read, and no entry gives 30 s.
                builder.writeTimeout(SettingsStore.preferences.getLong("HTTP_TIMEOUT", 30), TimeUnit.SECONDS)
                builder.readTimeout(SettingsStore.preferences.getLong("HTTP_TIMEOUT", 30), TimeUnit.SECONDS)
                // The checks below reject a list that lacks both HTTP/1.1 and h2 prior knowledge,
                // mixes prior knowledge with other protocols, or holds HTTP/1.0 or null; the fixed
                // list [HTTP/1.1] passes every one of them.
                val protocols = ArrayList(listOf(Protocol.HTTP_1_1))
                if (!protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && !protocols.contains(Protocol.HTTP_1_1)) {
                    throw IllegalArgumentException("protocols must contain h2_prior_knowledge or http/1.1: $protocols")
                }
                if (protocols.contains(Protocol.H2_PRIOR_KNOWLEDGE) && protocols.size > 1) {
                    throw IllegalArgumentException("protocols containing h2_prior_knowledge cannot use other protocols: $protocols")
                }
                if (protocols.contains(Protocol.HTTP_1_0)) {
                    throw IllegalArgumentException("protocols must not contain http/1.0: $protocols")
                }
                // The cast to a list of nullable elements is what allows contains(null) to compile
                // against a list of non-null Protocol values.
                if ((protocols as List<Protocol?>).contains(null)) {
                    throw IllegalArgumentException("protocols must not contain null")
                }
                // Remove protocols that we no longer support.
                protocols.remove(Protocol.SPDY_3)
                // The builder gets a read-only view of the checked list.
                builder.protocols(Collections.unmodifiableList(protocols))
                // Added as an application interceptor, so it wraps each call made through this
                // client.
                builder.interceptors().add(HaleRestManager.RequestLoggingInterceptor())
                return builder.build()
            }
        }

        return MutableStateLiveData<Any>()
    }
}
