package app.network.json

import java.lang.reflect.Type

import kx.z_2

import logging.LogMasker

internal class JsonResponseBodyConverter<T>(
    private val type: Type,
) : yx.f_2<z_2, T> {

    override fun a(value: z_2): T? {
        // The whole body is read into memory before parsing.
        val body = value.readBodyString()
        val response = GsonProvider.AltGson.fromJson<T>(body, type)
        // A null result, such as one from an empty body, is returned without logging.
        if (response != null) {
            LogMasker.logWithRestTag("< ${LogMasker.maskedJson(response, body)}")
        }
        return response
    }
}
