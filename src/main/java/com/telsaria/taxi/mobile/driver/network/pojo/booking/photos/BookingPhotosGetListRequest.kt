/*
 * Names the job whose photos are requested, by its UUID.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.photos

import java.util.UUID

data class BookingPhotosGetListRequest(
    val jobId: UUID
)
