/*
 * Maps IdEnum constants to and from their id, which is a string or number in JSON; reading looks
 * the constant up with IdEnum.getById on the target class.
 */
package com.telsaria.taxi.mobile.driver.network.json.type_adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import java.lang.reflect.Type

object GsonIdEnumTypeAdapter : JsonDeserializer<IdEnum<*>>, JsonSerializer<IdEnum<*>> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext?): IdEnum<*>? {
        // Only string or number primitives are accepted; null, booleans, objects and arrays throw
        // IllegalArgumentException.
        val id: Any = if (json is JsonPrimitive) {
            if (json.isString) {
                json.asString
            } else if (json.isNumber) {
                json.asNumber
            } else {
                throw IllegalArgumentException("unhandled primitive IdEnum key")
            }
        } else {
            throw IllegalArgumentException("unhandled primitive IdEnum key")
        }
        // typeOfT must be a plain Class; a parameterized type fails this cast with
        // ClassCastException.
        return IdEnum.getById(typeOfT as Class<IdEnum<Any>>, id)
    }

    override fun serialize(src: IdEnum<*>, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        val id = src.id
        return if (id is String) {
            JsonPrimitive(id)
        } else {
            // Any id that is not a String is treated as a Number, and another type throws
            // ClassCastException.
            JsonPrimitive(id as Number)
        }
    }
}
