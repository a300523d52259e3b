/*
 * Refreshes the booking's prices through the given price store, then saves the driver's notes
 * under that booking's id.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking

suspend fun AppDatabase.bookingAmendByDriverNotes(
    priceStore: BookingPriceStore,
    booking: Booking,
    notes: String
) {
    priceStore.updateBookingPrices(this, booking)
    bookingRepository().setBookingNote(booking.id, notes)
}
