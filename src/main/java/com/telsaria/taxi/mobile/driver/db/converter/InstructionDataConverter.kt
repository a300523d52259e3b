/*
 * Turns each instruction object into a JSON wrapper holding a type name and the object's own JSON,
 * and turns that wrapper back into the matching instruction class. A shared map links each class
 * to its type name: writing looks up the object's exact runtime class, and reading searches the
 * map for the stored name to learn which class to parse the payload into. The map is built once,
 * when the converter is constructed, from the built-in entries plus the types supplied by the app
 * component. Both directions read and write with the same Gson from GsonProvider.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingOfferUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverAddedNote
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverLocationUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverMissedAllocation
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReadChat
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReadNews
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverReceivedChat
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedBooking
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.RemoteCommandPerformed
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.SavePriceAndDistance
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated
import app.network.json.GsonProvider
import providers.ComponentHolder
import app.util.lazyUnsynchronized

class InstructionDataConverter {
    private val gson: Gson by lazyUnsynchronized { GsonProvider.getGson() }

    // Maps each instruction class to the type name written into the serialized wrapper
    private val typeToMessageData = mutableMapOf<Class<out InstructionData>, String?>(
        BookingStatusUpdated::class.java to BookingStatusUpdated::class.simpleName,
        DriverLocationUpdated::class.java to DriverLocationUpdated::class.simpleName,
        DriverReceivedChat::class.java to DriverReceivedChat::class.simpleName,
        DriverReadChat::class.java to DriverReadChat::class.simpleName,
        DriverUpdatedStop::class.java to DriverUpdatedStop::class.simpleName,
        DriverStatusUpdated::class.java to DriverStatusUpdated::class.simpleName,
        DriverMissedAllocation::class.java to DriverMissedAllocation::class.simpleName,
        BookingOfferUpdated::class.java to BookingOfferUpdated::class.simpleName,
        DriverUpdatedBooking::class.java to DriverUpdatedBooking::class.simpleName,
        RemoteCommandPerformed::class.java to RemoteCommandPerformed::class.simpleName,
        DriverAddedNote::class.java to "DriverAddedNote",
        DriverReadNews::class.java to "DriverReadNews",
        SavePriceAndDistance::class.java to "SavePriceAndDistance"
    ).apply {
        // Component entries are added after the built-in ones, so they replace any built-in name
        // for the same class and register extra types; the component must be ready when the
        // converter is constructed.
        putAll(ComponentHolder.getComponent().messageTypes)
    }

    fun fromInstructionData(instructionData: InstructionData?): String? {
        return instructionData?.let {
            gson.toJson(
                InstructionDataWrapper(
                    type = typeToMessageData[it::class.java] ?: error(""),
                    data = it
                )
            )
        }
    }

    fun toInstructionData(json: String?): InstructionData {
        val jsonElement = JsonParser.parseString(json)
        // If the key is missing, the map lookup gives null and asString fails, so old rows must
        // carry a type.
        val type = jsonElement.asJsonObject["type"].asString
        // The data subtree is turned back into text so that Gson can parse it again, this time as
        // the concrete class.
        val data = jsonElement.asJsonObject["data"].toString()
        // The search matches values, so a stored "DriverReadNews" leads to the DriverReadNews
        // class; if two classes share a name, the first in insertion order wins, and an unknown
        // name throws at !!.
        val entry = typeToMessageData.entries.firstOrNull { it.value == type }!!
        return gson.fromJson(data, entry.key)
    }

    companion object {
        /** The Gson that instruction data is written and read with (InstructionDataConverterInvoker calls it). */
        @JvmStatic
        fun createGson(): Gson = GsonProvider.getGson()
    }

    /**
     * Gson reads and writes the private fields by reflection, and their names produce the "type"
     * and "data" keys that toInstructionData expects.
     */
    @Suppress("unused")
    class InstructionDataWrapper(
        private val type: String,
        private val data: InstructionData
    )
}
