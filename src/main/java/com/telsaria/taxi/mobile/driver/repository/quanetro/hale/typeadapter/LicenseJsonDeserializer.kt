/*
 * Gson deserializer that unwraps a license held as a Base64 string. It decodes the bytes as UTF-8
 * JSON. It then hands the creation date, the device and the package list back to the context, so
 * their registered adapters build each part.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter

import kotlin.io.encoding.Base64
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.License
import java.lang.reflect.Type
import java.util.Date

class LicenseJsonDeserializer : JsonDeserializer<License> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): License? {
        // An absent element, a missing context or an empty object gives null. Any other non-string
        // element fails at asString.
        if (json == null || context == null || json is JsonObject && json.asJsonObject.size() == 0) return null
        // The license arrives as a Base64-encoded JSON object
        val base64 = json.asString
        // Malformed Base64 throws here instead of giving null.
        val bytes = Base64.decode(base64)
        val jHolder = JsonParser.parseString(bytes.toString(Charsets.UTF_8)).asJsonObject

        // This goes through the context, so a registered Date adapter such as DateJsonDeserializer
        // does the parsing.
        val date = jHolder.getAsJsonPrimitive("createdAt").run { context.deserialize<Date>(this, Date::class.java) }
        val device = jHolder.getAsJsonObject("device").run {
            context.deserialize<License.Device>(this, License.Device::class.java)
        }
        val packages = jHolder.getAsJsonArray("licensePackages").run {
            // The anonymous TypeToken keeps the element type of the List, which a plain class
            // literal would lose to erasure.
            context.deserialize<List<License.Package>>(this, object : TypeToken<List<License.Package>>() {}.type)
        }
        return License(date, device, packages)
    }

}
