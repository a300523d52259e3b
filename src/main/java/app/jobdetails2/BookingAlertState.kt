/*
 * Plain holder pairing a booking with three alert-related flags.
 */
package app.jobdetails2

import com.telsaria.taxi.mobile.driver.db.data.Booking

class BookingAlertState(
    val booking: Booking,
    val hasPayment: Boolean,
    val isOnWay: Boolean,
    val isDelivery: Boolean
)
