/*
 * Writes a License as a single Base64 string that holds its JSON, the form LicenseJsonDeserializer
 * reads. A private Gson renders the license, and the encoded text is handed to the context as a
 * string.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter

import kotlin.io.encoding.Base64
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.License
import java.lang.reflect.Type
import java.util.Date

class LicenseJsonSerializer : JsonSerializer<License> {
    /**
     * This is a separate Gson instance. Inside the encoded JSON, the license's dates take the
     * year-month-day form, and characters such as < or = are left unescaped.
     */
    private val gson = GsonBuilder().apply {
        registerTypeAdapter(Date::class.java, DateJsonSerializer())
        registerTypeAdapter(Date::class.java, DateJsonDeserializer())
        disableHtmlEscaping()
    }.create()

    // The license is written as Base64-encoded JSON
    override fun serialize(src: License?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return src?.let { license ->
            Base64.encode(gson.toJson(license).toByteArray(Charsets.UTF_8))
                .run(context!!::serialize)
        } ?: JsonNull.INSTANCE
    }
}
