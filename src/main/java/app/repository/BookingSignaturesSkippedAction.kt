/*
 * Marks the given signature methods as skipped for one passenger and one stop contact of a stored
 * booking. It then writes the changed passenger list and route back.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.SignatureMethodType
import java.util.UUID

class BookingSignaturesSkippedAction(
    private val bookingId: UUID,
    private val passengerId: UUID,
    private val signatureMethodTypes: List<SignatureMethodType>,
    private val stopId: UUID
) {

    suspend operator fun invoke(database: AppDatabase) {
        // If no booking is stored for the id, nothing is changed.
        val booking = database.bookingRepository().getBooking(bookingId) ?: return

        // update skipped signature passenger
        booking.passengers.find { it.id == passengerId }?.let { passenger ->
            BookingUseCases.skipSignatureMethods(passenger, signatureMethodTypes)
            // The passenger was changed in place, so the booking's own list already holds the
            // update.
            val passengers = booking.passengers
            database.bookingRepository().updateBookingsOrder(booking.id, passengers)
        }

        // update skipped signature stop
        booking.stops.find { it.id == stopId }?.let { stop ->
            stop.contact?.let { contact ->
                BookingUseCases.skipSignatureMethods(contact, signatureMethodTypes)
                database.bookingRepository().updateBookingRoute(booking.id, booking.stops)
            }
        }
    }
}
