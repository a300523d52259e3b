/*
 * Gson deserializer that turns a date string into a Date. It tries several UTC patterns in turn
 * and fails only when none of them matches.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateJsonDeserializer : JsonDeserializer<Date> {
    /**
     * The patterns are tried in list order, and parse needs only a matching prefix, so the order
     * matters. A value with milliseconds fails the first pattern at the dot and is taken by the
     * second. If yyyy-MM-dd came first, it would accept full timestamps and drop their time.
     */
    private val dateFormats = listOf(
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US),
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US),
        SimpleDateFormat("yyyy-MM-dd", Locale.US),
        SimpleDateFormat("MM/dd/yyyy", Locale.US)
    ).onEach {
        // Every pattern reads its fields as UTC, because the trailing 'Z' is matched as a literal
        // and not as a zone.
        it.timeZone = TimeZone.getTimeZone("UTC")
    }

    private fun parseDate(dateString: String): Date {
        for (sdf in dateFormats) {
            try {
                return sdf.parse(dateString)
            } catch (e: Exception) {
                // Ignore
            }
        }
        // This is reached only after every pattern has thrown.
        throw JsonParseException("Cannot parse date: $dateString")
    }

    /**
     * A missing element gives null rather than a parse error.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        return json?.let {
            parseDate(it.asString)
        }
    }
}
