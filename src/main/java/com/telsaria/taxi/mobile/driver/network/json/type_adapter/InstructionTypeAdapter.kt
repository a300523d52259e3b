/*
 * Builds an Instruction from JSON by reading the id, type string and date, resolving the payload
 * class from the type string through the instruction component, and parsing the data object into
 * that class. The driver id comes from app preferences, not from the JSON.
 */
package com.telsaria.taxi.mobile.driver.network.json.type_adapter

import app.core.AppPrefs
import providers.ComponentHolder
import app.network.json.GsonProvider
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import java.lang.reflect.Type
import java.util.Date
import java.util.UUID

object InstructionTypeAdapter : JsonDeserializer<Instruction?> {

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Instruction {
        val gson = GsonProvider.getGson()
        // A missing id or type field makes get return null, so the asString call throws.
        val id = UUID.fromString(json.asJsonObject["id"].asString)
        val instructionTypeString = json.asJsonObject["type"].asString
        val sentDate = gson.fromJson(json.asJsonObject["date"], Date::class.java)
        val instructionTypeResolver = ComponentHolder.getComponent().instructionComponent()
        // An unknown type gives a null class, so instructionData stays null instead of failing.
        val dataClass = instructionTypeResolver.instructionClassFor(instructionTypeString!!)
        val instructionData = dataClass?.let {
            gson.fromJson(json.asJsonObject.getAsJsonObject("data"), it) as InstructionData?
        }
        val appPrefs = AppPrefs.preferences
        // A missing or blank DRIVER_ID yields null, which makes the driverId!! below throw
        // NullPointerException; a value that is not a UUID makes fromString throw.
        val driverId = appPrefs.getString("DRIVER_ID", null)
                .takeIf { !it.isNullOrBlank() }?.let { UUID.fromString(it) }
        return Instruction(id, driverId!!, instructionData, sentDate!!, instructionTypeString)
    }
}
