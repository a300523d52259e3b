/*
 * Requests a line job for a service at a map location and time.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.line_job

import com.google.android.gms.maps.model.LatLng
import app.core.TimeSync
import java.util.Date
import java.util.UUID

data class CreateLineJobRequest(
    val serviceId: UUID,
    val location: LatLng,
    val date: Date = TimeSync.now()
)
