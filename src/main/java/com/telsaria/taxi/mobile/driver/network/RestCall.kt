/*
 * Turns a Retrofit call into one whose callback only ever gets onResponse. enqueue maps the
 * delegate's result to a RestResponse and wraps it in Response.success. All other Call methods
 * forward to the delegate, and clone wraps a clone of it so the copy maps results the same way.
 */
package com.telsaria.taxi.mobile.driver.network

import com.google.gson.JsonSyntaxException
import logcompat.LogCompat
import java.io.IOException
import app.network.json.readBodyString
import logging.LogMasker
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Delivers every outcome of the wrapped call as a successful Response holding a RestResponse
class RestCall<T>(private val delegate: Call<T>) : Call<RestResponse<T>> {

    override fun enqueue(callback: Callback<RestResponse<T>>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // A result that arrives after cancel becomes an Error with default fields, so its
                // code is the network-error value whatever the server sent.
                val restResponse: RestResponse<T> = if (delegate.isCanceled) {
                    LogMasker.logError("Request cancelled")
                    RestResponse.Error()
                } else {
                    val rawResponse = response.raw()
                    if (rawResponse.isSuccessful) {
                        // The body is cast unchecked, so a success with no body gives Success
                        // holding null.
                        RestResponse.Success(response.body() as T)
                    } else {
                        val errorBodyString = response.errorBody()?.readBodyString()
                        val rawMessage = rawResponse.message
                        when {
                            // A non-blank error body takes precedence over the status message. For
                            // example, a 400 with body {"status":400,"message":"x"} is parsed by
                            // Gson into Error(code 400, message "x"). For 500, 404 and 502 the
                            // body is ignored and only the code is kept; RestManager acts on these
                            // codes.
                            !errorBodyString.isNullOrBlank() -> when (rawResponse.code) {
                                500, 404, 502 -> RestResponse.Error(code = rawResponse.code)
                                else -> try {
                                    RestResponse.gson.fromJson<RestResponse<T>>(
                                            errorBodyString,
                                            RestResponseErrorTypeToken().type
                                    )!!
                                } catch (e: JsonSyntaxException) {
                                    // An error body that is not valid JSON falls back to the bare
                                    // status code.
                                    RestResponse.Error(code = rawResponse.code)
                                }
                            }
                            !rawMessage.isNullOrBlank() -> RestResponse.Error(message = rawMessage, code = rawResponse.code)
                            else -> RestResponse.Error(code = rawResponse.code)
                        }
                    }
                }
                callback.onResponse(this@RestCall, Response.success(restResponse))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                LogCompat.error(t, "Error during request (${t.message})")
                // isUnavailableHost is set only when the failure is an IOException, such as a
                // refused connection or an unresolved host; RestManager uses it to try other
                // server URLs.
                callback.onResponse(this@RestCall, Response.success(RestResponse.Error(isUnavailableHost = t is IOException)))
            }
        })

    }

    override fun clone(): RestCall<T> {
        return RestCall(delegate.clone())
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun request(): Request {
        return delegate.request()
    }

    override fun timeout(): Timeout = delegate.timeout()

    override fun isExecuted(): Boolean = delegate.isExecuted

    // Calls are only enqueued (suspend functions); a blocking execute is not offered.
    override fun execute(): Response<RestResponse<T>> = throw UnsupportedOperationException("RestCall supports enqueue only")
}
