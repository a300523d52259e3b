/*
 * Gson deserializer that reads a Totalizers from a positional JSON array. It scales the last two
 * values by the conversion factor given at construction.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.Totalizers
import java.lang.reflect.Type
import java.math.BigDecimal

class TotalizersJsonAdapter(
    private val conversionFactor: BigDecimal
) : JsonDeserializer<Totalizers> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Totalizers? {
        if(json == null || context == null || json is JsonObject && json.asJsonObject.size() == 0) return null
        // Anything that is neither an array nor an empty object is rejected with an
        // IllegalStateException.
        if(json !is JsonArray) error("Not a JSON Array: $json")
        // Needs at least five values; the last two are amounts scaled by the conversion factor
        return json.takeIf {
            // Shorter arrays give null rather than an error, and elements past index 4 are
            // ignored. For example, with a factor of 0.01, [1.5, 2.0, 7, 1250, 300] gives the
            // amounts 12.50 and 3.00.
            it.size() >= 5
        }?.run {
            Totalizers(
                this[0].asDouble, this[1].asDouble,
                this[2].asLong,
                this[3].asBigDecimal.multiply(conversionFactor),
                this[4].asBigDecimal.multiply(conversionFactor)
            )
        }
    }

}
