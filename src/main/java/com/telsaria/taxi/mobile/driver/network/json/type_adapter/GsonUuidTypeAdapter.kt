/*
 * Writes UUIDs as their canonical string form and parses that form back.
 */
package com.telsaria.taxi.mobile.driver.network.json.type_adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.util.UUID

object GsonUuidTypeAdapter : JsonDeserializer<UUID?>, JsonSerializer<UUID?> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): UUID {
        // A null element throws NullPointerException, and text not shaped like a UUID makes
        // fromString throw IllegalArgumentException.
        return UUID.fromString(json!!.asString)
    }

    override fun serialize(src: UUID?, typeOfT: Type?, context: JsonSerializationContext?): JsonElement {
        // A null src becomes the string "null", not JSON null.
        return JsonPrimitive(src.toString())
    }
}
