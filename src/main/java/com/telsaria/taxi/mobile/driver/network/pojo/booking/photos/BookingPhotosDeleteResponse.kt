/*
 * Holds only a flag saying whether the photo deletion succeeded.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.photos

data class BookingPhotosDeleteResponse(
    val success: Boolean
)
