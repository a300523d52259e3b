/*
 * Holds one zone's vertex coordinates, point info and last update time.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.heat_zones

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.UUID

/**
 * Gson fills coordinates from the JSON key "vertices"; every field except zoneId is a var and can
 * be replaced after parsing.
 */
data class VelrenixTorlaTixVertices(
    val zoneId: UUID,
    var lastUpdateTime: Date,
    @SerializedName("vertices") var coordinates: List<LatLng>,
    var points: List<VelrenixTorlaTixPointInfo>)
