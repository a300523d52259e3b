/*
 * Handles a booking cancellation during a job reload. It looks the booking up by id. If no local
 * booking is found, it asks the instruction processor to send out booking instructions for the
 * driver. Otherwise it builds a BookingCancelled from the stored booking number and processes it
 * for the driver.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingCancelled
import app.repository.context.InstructionProcessor
import java.util.UUID

class ReloadJobBookingCancelStep(
    private val repository: InstructionSyncRepository,
    private val bookingId: UUID,
    private val instructionSender: InstructionProcessor,
    private val driverId: UUID
) {
    suspend operator fun invoke(database: AppDatabase) {
        val booking = with(repository) {
            AppContainer.getDatabase().bookingDao().getBooking(bookingId)
        }
        if (booking == null) {
            instructionSender.sendOutBookingInstructions(driverId, bookingId)
        } else {
            val cancelled = BookingCancelled(
                jobId = bookingId,
                number = booking.number
            )
            instructionSender.processBookingCancelled(cancelled, driverId)
            // Pending instructions are flushed only on this branch, after the cancellation has
            // been processed.
            instructionSender.flushPending()
        }

    }
}
