/*
 * Gson serializer that writes a Date as a UTC year-month-day string, dropping the time of day. An
 * absent date is written as JSON null.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter

import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class DateJsonSerializer : JsonSerializer<Date> {
    private val dateFormater = SimpleDateFormat("yyyy-MM-dd", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    override fun serialize(src: Date?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // The formatted text goes back through the context, so it is written as an ordinary JSON
        // string.
        return src?.let { dateFormater.format(it).run(context!!::serialize) } ?: JsonNull.INSTANCE
    }

}
