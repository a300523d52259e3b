/*
 * Converts Booking to and from JSON with a plain Gson, reshaping wait-and-return bookings around a
 * virtual stop. On read, after addWaitAndReturnStop the last stop is treated as the virtual stop
 * and, in two route patterns, trailing actions of the first stop move onto it. On write, the
 * virtual stop's actions go back onto the first stop and the stop is dropped, so the JSON carries
 * the route without it.
 */
package com.telsaria.taxi.mobile.driver.network.json.type_adapter

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.notCompletedStops
import java.lang.reflect.Type

object BookingTypeAdapter : JsonDeserializer<Booking?>, JsonSerializer<Booking?> {

    /**
     * A fresh Gson has none of the app's registered adapters, so the nested fromJson and
     * toJsonTree calls do not re-enter this adapter.
     */
    private val gson: Lazy<Gson> = lazy { Gson() }

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Booking {
        if (json is JsonObject) {
            // Replaces any incoming quanetroDataHistory with an empty array, so received history
            // is always dropped. This also mutates the caller's JsonObject.
            json.add("quanetroDataHistory", JsonArray())
        }

        val booking = gson.value.fromJson(json, typeOfT) as Booking

        if (booking.isWaitAndReturn) {
            booking.addWaitAndReturnStop()
            val virtualStop = booking.stops.last()
            val remainingStops = booking.stops.notCompletedStops
            // First case: one stop remains and it is a pickup.
            val isInQueueLastStop = remainingStops.size == 1 && remainingStops.first().isPickup()
            // Second case: the first remaining stop is a pickup with a completed action, and some
            // later remaining stop has an at-stop action.
            val hasPickupBetweenRemainingStops = remainingStops.size > 1 && remainingStops.first().isPickup() &&
                    remainingStops.first().actions.any { it.isCompletedStop() } && remainingStops.subList(1, remainingStops.size).any {
                it.actions.any { a -> a.isAtStop() }
            }

            if (isInQueueLastStop || hasPickupBetweenRemainingStops) {
                // Example: first-stop actions [A, B(completed), C, D] give index 1, so C and D
                // move; with no completed action the index is -1 and every action moves.
                val lastCompletedIndex = booking.stops.first().actions.indexOfLast { it.isCompletedStop() }
                val actions = booking.stops.first().actions
                virtualStop.actions.addAll(actions.subList(lastCompletedIndex + 1, actions.size))
                // The moved actions are taken off the first stop; remove matches by equality, one
                // occurrence per call.
                for (action in virtualStop.actions) {
                    actions.remove(action)
                }
            }
        }
        return booking
    }

    override fun serialize(src: Booking?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        // A null booking throws NullPointerException here.
        val booking = src!!

        val gson = this.gson.value

        if (booking.isWaitAndReturn) {
            val waitAndReturnStop = booking.stops.firstOrNull { stop ->
                booking.checkVirtualWaitAndReturnStop(stop.id)
            }
            waitAndReturnStop?.let {
                // Serializing mutates the given Booking: afterwards the virtual stop is gone from
                // its stops list.
                booking.stops.first().actions.addAll(it.actions)
                booking.stops.remove(it)
            }
        }

        return gson.toJsonTree(booking)
    }
}
