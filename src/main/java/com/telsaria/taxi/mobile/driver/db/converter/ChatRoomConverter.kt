/*
 * Stores a single Passenger as JSON text using the shared Gson instance and parses it back the
 * same way. A null value maps to null in both directions.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import com.google.gson.reflect.TypeToken
import app.network.json.GsonProvider

class ChatRoomConverter {

    @TypeConverter
    fun fromPassenger(message: Passenger?) = message?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun toPassenger(json: String?) = json?.let { GsonProvider.gson.fromJson<Passenger>(it, object : TypeToken<Passenger>() {}.type) }
}
