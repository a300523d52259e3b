package app.injection2

import app.network.json.JsonConverterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * k 0 builds the Retrofit of a HaleRestManager owner: the licence server's base URL on the
 * manager's own HTTP client.
 */
class RetrofitProvider(private val owner: Any, private val k: Int) : () -> Any {

    override fun invoke(): Any {
        val manager = owner as HaleRestManager
        return Retrofit.Builder()
            .baseUrl(manager.baseUrl)
            .addConverterFactory(JsonConverterFactory())
            .client(manager.httpClient.value as OkHttpClient)
            .build()
    }
}
