package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking

/**
 * Saves the booking's current stops as its route, and no other booking field is written.
 */
internal suspend fun BookingStatusChangingContext.stopAndWait(database: AppDatabase, booking: Booking) {
    database.bookingRepository().updateBookingRoute(booking.id, booking.stops)
}
