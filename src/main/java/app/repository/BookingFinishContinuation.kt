/*
 * Finishes a booking locally: it gets the driver's resulting status from the repository, drops the
 * booking's photo record, cancels the booking row and deletes its out-of-booking instructions,
 * then stores that status in the driver table. If the driver is doing a job, it activates that job
 * and may hand a status-update instruction back through the shared instructionsRef.
 */
package app.repository

import logging.LogMasker
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated
import java.util.UUID
import kotlin.jvm.internal.Ref

internal class BookingFinishContinuation(
    private val repository: BookingUseCases,
    private val booking: Booking,
    private val driverStatus: DriverStatus,
    private val previousStatus: DriverExecutionStatus,
    private val instructionsRef: Ref.ObjectRef<List<Instruction>>,
    private val bookingId: UUID,
) {
    suspend fun invoke(database: AppDatabase) {
        // The returned status, not driverStatus, decides the branch below and is the value stored
        // at the end.
        val currentStatus = repository.updateDriverStatus(
            booking.driverId,
            driverStatus,
        )

        BookingPhotoRepository.removePhotoRecord(booking.id)

        database.bookingDao().cancelBooking(booking.id)

        val ongoingInstKey = database.instructionDao()
        val allInstructions =
            database.instructionDao().getInstructions(booking.driverId)
        // out-of-booking instructions that belong to the given booking
        val staleInstructions = allInstructions.filter {
            it.isOutBookingInstruction() && it.bookingId == bookingId
        }
        ongoingInstKey.deleteAll(staleInstructions)

        if (currentStatus.status == DriverStatus.DOING_JOB) {
            database.bookingDao()
                .activate(booking.driverId)

            // An instruction is produced only when the status changed from the one held before
            // finishing; otherwise instructionsRef keeps whatever the caller put there.
            if (previousStatus.status != currentStatus.status) {
                LogMasker.logWarning("Booking has been allocated during previous booking has been finished, update driver status on server")
                instructionsRef.element =
                    listOf(DriverStatusUpdated.createInstruction(booking.driverId, DriverStatus.DOING_JOB))
            }
        }
        database.driverDao()
            .updateDriverStatus(booking.driverId, currentStatus)
    }
}
