/*
 * Narrows the base check so passenger location counts as available only for promise bookings.
 */
package com.telsaria.taxi.mobile.driver.cylatra.db.data

import com.telsaria.taxi.mobile.driver.db.data.Booking

import app.util.isTrue as asCondition

class CylatraBookingDelegate: Booking.BookingDelegate() {

    override fun isPassengerLocationAvailable(booking: Booking): Boolean {
        // isPromise runs first, so when it is false the base check is never called.
        return booking.isPromise().asCondition && super.isPassengerLocationAvailable(booking)
    }

}
