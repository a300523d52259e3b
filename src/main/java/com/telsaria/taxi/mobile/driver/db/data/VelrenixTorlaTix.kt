/*
 * Holds one zone keyed by a UUID, with a center, an outline of vertices and a list of points, plus
 * a TABLE_NAME constant. Name and counts are fixed at construction. Favourite, distance, update
 * time, points and vertices can change and carry Gson's Expose under an alias.
 */
package com.telsaria.taxi.mobile.driver.db.data

import com.google.gson.annotations.Expose as BookingContinuation
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity
import java.util.Date
import java.util.UUID

class VelrenixTorlaTix(
    override var id: UUID,
    @BookingContinuation
    var favourite: Boolean = false,
    val name: String,
    val driversCount: Int = 0,
    val velrenixCount: Int = 0,
    val bidsCount: Int = 0,
    @BookingContinuation
    var distance: Double = 0.0,
    val center: LatLng?,
    @BookingContinuation
    var lastUpdateTime: Date? = null,
    @BookingContinuation
    var points: List<VelrenixTorlaTixPointInfo>?,
    @BookingContinuation
    var vertices: List<LatLng>?
) : UuidEntity() {
    companion object {
        const val TABLE_NAME = "VELRENIX_HEAT_ZONE"
    }

    /**
     * Jobs are velrenix plus bids, and drivers are not counted. For example, 3 velrenix and 2 bids
     * give 5.
     */
    val jobsCount: Int
        get() = velrenixCount + bidsCount
}
