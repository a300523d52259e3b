/*
 * Turns an outgoing request object into a UTF-8 JSON body via AltGson, logging a masked copy of
 * the JSON first.
 */
package app.network.json

import java.io.UnsupportedEncodingException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody

import logging.LogMasker

internal class JsonRequestBodyConverter<T> : retrofit2.Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        try {
            val json = GsonProvider.AltGson.toJson(value)
            // Gson turns a null value into the text null, which is still sent but not logged.
            if (value != null) {
                LogMasker.logWithRestTag("> ${LogMasker.maskedJson(value, json)}")
            }
            // The bytes are encoded explicitly as UTF-8 to match the application/json content type
            // set below.
            val bytes = json.toByteArray(kotlin.text.Charsets.UTF_8)
            // an unparsable media type leaves the body without a content type
            val contentType = try {
                "application/json".toMediaType()
            } catch (e: IllegalArgumentException) {
                null
            }
            val length = bytes.size

            return bytes.toRequestBody(contentType, 0, length)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException(e)
        }
    }
}
