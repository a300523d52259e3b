/*
 * Stores a LatLng as a Gson JSON object rather than the comma-separated text BookingConverter
 * writes, so a column written by one cannot be read by the other.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import app.network.json.GsonProvider

class ElectricVehicleChargerConverter {

    @TypeConverter
    fun fromLatLng(entity: LatLng?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun toLatLng(json: String?) = json?.let { GsonProvider.gson.fromJson<LatLng>(it, object : TypeToken<LatLng>() {}.type) }
}
