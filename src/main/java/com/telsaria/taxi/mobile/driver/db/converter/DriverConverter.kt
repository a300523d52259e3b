/*
 * Converts a driver's nested profile, rank, settings, vehicle and status history into JSON text
 * for Room columns and back, using the shared GsonProvider.gson in both directions. Each from
 * method pairs with the to method for the same type, and a null value stays null both ways.
 * Vehicle goes through the same Gson instance and type as in BookingConverter, so both converters
 * write the same JSON for it.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.Vehicle
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import app.network.json.GsonProvider

class DriverConverter {

    @TypeConverter
    fun fromDriverExecutionStatusList(list: List<DriverExecutionStatus>?) = list?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromDriverSettings(entity: DriverSettings?) = entity?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromProfile(profile: Driver.Profile?) = profile?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromRank(rank: Rank?) = rank?.let { GsonProvider.gson.toJson(it) }

    @TypeConverter
    fun fromVehicle(entity: Vehicle?) = entity?.let { GsonProvider.gson.toJson(it) }

    /**
     * The TypeToken keeps List<DriverExecutionStatus> as the target type, so each element is built
     * as a DriverExecutionStatus rather than a generic map. Invalid JSON makes Gson throw out of
     * the Room read.
     */
    @TypeConverter
    fun toDriverExecutionStatusList(json: String?) = json?.let { GsonProvider.gson.fromJson<List<DriverExecutionStatus>>(it, object : TypeToken<List<DriverExecutionStatus>>() {}.type) }

    @TypeConverter
    fun toDriverSettings(json: String?) = json?.let { GsonProvider.gson.fromJson<DriverSettings>(it, object : TypeToken<DriverSettings>() {}.type) }

    @TypeConverter
    fun toProfile(json: String?) = json?.let { GsonProvider.gson.fromJson<Driver.Profile>(it, object : TypeToken<Driver.Profile>() {}.type) }

    @TypeConverter
    fun toRank(json: String?) = json?.let { GsonProvider.gson.fromJson<Rank>(it, object : TypeToken<Rank>() {}.type) }

    @TypeConverter
    fun toVehicle(json: String?) = json?.let { GsonProvider.gson.fromJson<Vehicle>(it, object : TypeToken<Vehicle>() {}.type) }
}
