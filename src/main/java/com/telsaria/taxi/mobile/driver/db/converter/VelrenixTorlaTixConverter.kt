/*
 * Room type converters that store map coordinates, lists of point info and polygon vertex lists as
 * JSON text. Each from method writes with the shared Gson and its matching to method parses the
 * same JSON back, so the two halves of a pair must stay in step. A null value maps to null and
 * back, and each call fetches Gson from GsonProvider.
 */
package com.telsaria.taxi.mobile.driver.db.converter

import androidx.room.TypeConverter
import com.google.android.gms.maps.model.LatLng
import com.google.gson.reflect.TypeToken
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import app.network.json.GsonProvider

class VelrenixTorlaTixConverter {
    @TypeConverter
    fun fromLatLng(entity: LatLng?): String? {
        // Gson writes LatLng through its latitude and longitude fields, so toLatLng and the vertex
        // list rely on those two keys.
        return entity?.let {
            GsonProvider.getGson().toJson(it)
        }
    }

    @TypeConverter
    fun fromVelrenixTorlaTixPointInfoList(list: List<VelrenixTorlaTixPointInfo>?): String? {
        return list?.let {
            GsonProvider.getGson().toJson(it)
        }
    }

    @TypeConverter
    fun fromVelrenixTorlaTixPolygonVertexList(list: List<LatLng>?): String? {
        return list?.let {
            GsonProvider.getGson().toJson(it)
        }
    }

    @TypeConverter
    fun toLatLng(json: String?): LatLng? {
        return json?.let {
            GsonProvider.getGson().fromJson<LatLng>(it, object : TypeToken<LatLng>() {}.type)
        }
    }

    /**
     * Without the TypeToken, Gson would return generic maps instead of VelrenixTorlaTixPointInfo
     * items.
     */
    @TypeConverter
    fun toVelrenixTorlaTixPointInfoList(json: String?): List<VelrenixTorlaTixPointInfo>? {
        return json?.let {
            GsonProvider.getGson().fromJson<List<VelrenixTorlaTixPointInfo>>(it, object : TypeToken<List<VelrenixTorlaTixPointInfo>>() {}.type)
        }
    }

    @TypeConverter
    fun toVelrenixTorlaTixPolygonVertexList(json: String?): List<LatLng>? {
        // Vertices keep the order they were stored in, so the polygon is rebuilt with the same
        // edges it had when saved.
        return json?.let {
            GsonProvider.getGson().fromJson<List<LatLng>>(it, object : TypeToken<List<LatLng>>() {}.type)
        }
    }
}
