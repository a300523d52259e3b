/*
 * Carries the UUID of the one booking photo to delete.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.photos

import java.util.UUID

data class BookingPhotosDeleteRequest(
    val photoId: UUID
)
