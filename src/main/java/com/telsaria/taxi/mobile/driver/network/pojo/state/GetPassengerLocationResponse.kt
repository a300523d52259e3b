/*
 * Gives a job's passenger position as a Maps LatLng with its Date; both may be null, but jobId
 * never is.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.state

import com.google.android.gms.maps.model.LatLng
import java.util.Date
import java.util.UUID

data class GetPassengerLocationResponse(
    val jobId: UUID,
    val date: Date?,
    val coordinates: LatLng?
)
