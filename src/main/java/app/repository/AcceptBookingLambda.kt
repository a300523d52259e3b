/*
 * Holds a booking and, given an AppDatabase, has its booking repository switch to that booking as
 * next.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking

internal class AcceptBookingLambda(private val booking: Booking) {
    suspend operator fun invoke(it: AppDatabase) {
        it.bookingRepository().switchToNextBooking(booking)
    }
}
