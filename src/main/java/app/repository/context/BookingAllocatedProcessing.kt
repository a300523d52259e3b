/*
 * Handles a booking allocated to a driver. It cancels the driver's previous booking when there is
 * one, assigns the new booking through the instruction processor, and then stores RECEIVED as its
 * execution status.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import java.util.UUID

internal class BookingAllocatedProcessing(
    private val processingContext: InstructionProcessor,
    private val previousBookingId: UUID?,
    private val driverId: UUID,
    private val booking: Booking
) {

    /**
     * The steps run directly on the given database, and no transaction is opened here.
     */
    suspend operator fun invoke(database: AppDatabase) {
        if (previousBookingId != null) {
            database.bookingRepository().cancelBooking(previousBookingId)
        }
        processingContext.assignBooking(driverId, booking)
        val bookingStatus = BookingExecutionStatus(JobStatus.RECEIVED)
        database.bookingRepository().updateExecutionStatus(booking.id, bookingStatus)
    }
}
