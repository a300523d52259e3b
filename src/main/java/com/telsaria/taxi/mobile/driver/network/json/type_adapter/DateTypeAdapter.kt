/*
 * Reads and writes dates as strings in one fixed pattern with milliseconds and a numeric zone
 * offset, using a formatter held per thread.
 */
package com.telsaria.taxi.mobile.driver.network.json.type_adapter

import android.annotation.SuppressLint
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date

@SuppressLint("SimpleDateFormat")
object DateTypeAdapter : JsonDeserializer<Date?>, JsonSerializer<Date?> {
    private val formatHolder = DateFormatHolder()

    override fun deserialize(json: JsonElement, typeOfT: Type?, c: JsonDeserializationContext?): Date? {
        // asString needs a primitive element; text that does not match the pattern makes parse
        // throw ParseException.
        return formatHolder.get()?.parse(json.asString)
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, c: JsonSerializationContext?): JsonElement {
        return JsonPrimitive(formatHolder.get()?.format(src))
    }

    // SimpleDateFormat is not thread-safe, so each thread gets its own instance
    private class DateFormatHolder : ThreadLocal<SimpleDateFormat?>() {
        override fun initialValue(): SimpleDateFormat {
            // Z writes the offset as a sign and four digits such as +0000; formatting uses the
            // default time zone.
            return SimpleDateFormat("yyyy/MM/dd HH:mm:ss.SSSZ")
        }
    }
}
