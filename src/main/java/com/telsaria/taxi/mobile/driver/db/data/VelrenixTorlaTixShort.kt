/*
 * Lightweight zone reference of id, optional center and optional update time, compared by all
 * three.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.android.gms.maps.model.LatLng
import java.util.Date
import java.util.UUID

data class VelrenixTorlaTixShort(
    val id: UUID,
    val center: LatLng?,
    val lastUpdateTime: Date? = null
)
