@file:JvmName("CylatraExtBookingKt")

package com.telsaria.taxi.mobile.driver.cylatra.db.data

import com.telsaria.taxi.mobile.driver.db.data.Booking

import app.util.isTrue as asFlag

/**
 * Fails if extBooking is null or not a CylatraExtBooking.
 */
fun Booking.isPromise(): Boolean {
    return (extBooking as CylatraExtBooking).promise.asFlag
}
