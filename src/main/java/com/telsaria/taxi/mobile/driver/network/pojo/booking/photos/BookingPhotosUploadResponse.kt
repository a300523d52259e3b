/*
 * Returns the UUID that identifies the photo just uploaded.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.photos

import java.util.UUID

data class BookingPhotosUploadResponse(
    val photoId: UUID
)
