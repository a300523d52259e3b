package com.telsaria.taxi.mobile.driver.network.pojo.heat_zones

import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTixPointInfo
import md.b_2
import java.util.Date
import java.util.UUID

/**
 * Unlike in the request, lastUpdateTime is non-null here; the var fields can be reassigned after
 * parsing.
 */
data class VelrenixTorlaTixVertices(
    val zoneId: UUID,
    var lastUpdateTime: Date,
    @b_2("vertices") var coordinates: List<LatLng>,
    var points: List<VelrenixTorlaTixPointInfo>)
