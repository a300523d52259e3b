/*
 * Gson deserializer that builds a Trip from an object's num, dist, fare and extras. Only fare and
 * extras are multiplied by the conversion factor.
 */
package com.telsaria.taxi.mobile.driver.repository.quanetro.hale.typeadapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.telsaria.taxi.mobile.driver.repository.quanetro.hale.response.Trip
import java.lang.reflect.Type
import java.math.BigDecimal

class TripJsonAdapter(private val conversionFactor: BigDecimal) : JsonDeserializer<Trip> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Trip? =
        if (json == null || context == null || json is JsonObject && json.asJsonObject.size() == 0) null
        else json.asJsonObject.run {
            // Absent keys stay null, and Trip later reads them as zero. dist is kept unscaled. For
            // example, with a factor of 0.01, a fare of 1250 becomes 12.50.
            return@run Trip(
                getAsJsonPrimitive("num")?.asInt,
                getAsJsonPrimitive("dist")?.asBigDecimal,
                getAsJsonPrimitive("fare")?.asBigDecimal?.multiply(conversionFactor),
                getAsJsonPrimitive("extras")?.asBigDecimal?.multiply(conversionFactor)
            )
        }

}
