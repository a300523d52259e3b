/*
 * Recomputes the booking's prices through the given price store against this database, then saves
 * the amended booking.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking

suspend fun AppDatabase.bookingAmendByDriver(
    fareCalculator: BookingPriceStore,
    booking: Booking
) {
    fareCalculator.updateBookingPrices(this, booking)
    bookingRepository().update(booking)
}
