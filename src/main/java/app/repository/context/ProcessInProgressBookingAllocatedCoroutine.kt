/*
 * Cancels an optional earlier booking, assigns the given booking, and switches to it as the next
 * booking if it is stored after the assignment.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import java.util.UUID

internal suspend fun InstructionProcessor.processInProgressBookingAllocated(database: AppDatabase, cancelBooking: UUID?, allocateBookingId: UUID, booking: Booking) {
    with(database.bookingRepository()) {
        cancelBooking?.let { this.cancelBooking(it) }
        this@processInProgressBookingAllocated.assignBooking(
            driverId = allocateBookingId,
            booking = booking
        )
        this.getBooking(booking.id)?.let { this.switchToNextBooking(it) }
    }
}
