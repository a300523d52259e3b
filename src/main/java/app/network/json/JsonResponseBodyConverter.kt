/*
 * Reads the response body text and parses it with AltGson into the type Retrofit requested. Logs a
 * masked copy when the result is non-null, then returns the result, which may be null.
 */
package app.network.json

import java.lang.reflect.Type

import okhttp3.ResponseBody

import logging.LogMasker

internal class JsonResponseBodyConverter<T>(
    private val type: Type,
) : retrofit2.Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T? {
        val body = value.readBodyString()
        val response = GsonProvider.AltGson.fromJson<T>(body, type)
        if (response != null) {
            LogMasker.logWithRestTag("< ${LogMasker.maskedJson(response, body)}")
        }
        return response
    }
}
