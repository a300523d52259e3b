package app.repository.context

import com.telsaria.taxi.mobile.driver.db.data.Booking

/**
 * Inserts every booking from a new-booking message in a single batch call.
 */
internal suspend fun InstructionProcessor.processNewBookingMessage(bookings: ArrayList<Booking>) {
    db.bookingDao().insertAll(bookings)
}
