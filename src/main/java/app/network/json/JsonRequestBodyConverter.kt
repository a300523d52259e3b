package app.network.json

import java.io.UnsupportedEncodingException

import kx.r_2
import kx.w_2
import kx.x_2

import logging.LogMasker

internal class JsonRequestBodyConverter<T> : yx.f_2<T, x_2> {

    override fun a(value: T): x_2 {
        try {
            // AltGson is used, which registers DateTypeAdapter for Date a second time.
            val json = GsonProvider.AltGson.toJson(value)
            // Null values are still serialized but are not logged.
            if (value != null) {
                LogMasker.logWithRestTag("> ${LogMasker.maskedJson(value, json)}")
            }
            val bytes = json.toByteArray(vw.a_2.b)
            // an unparsable media type leaves the body without a content type
            val contentType = try {
                r_2.a_2.a("application/json")
            } catch (e: IllegalArgumentException) {
                null
            }
            val length = bytes.size
            lx.c_2.c(bytes.size, 0, length)
            return w_2(contentType, length, bytes)
        } catch (e: UnsupportedEncodingException) {
            // Encoding failures become an unchecked RuntimeException, with the original as the
            // cause.
            throw RuntimeException(e)
        }
    }
}
