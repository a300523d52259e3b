package app.injection2

/**
 * What a Retrofit instance is built from: the base URL and the lazily built HTTP client.
 */
class RestClientConfig(@JvmField val baseUrl: String, @JvmField val httpClient: Lazy<Any>)
