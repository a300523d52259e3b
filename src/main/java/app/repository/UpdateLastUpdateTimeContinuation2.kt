/*
 * Updates the last update time for an instruction's driver and booking through the shared booking
 * repository.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.instruction.Instruction
import java.util.UUID

internal class UpdateLastUpdateTimeContinuation2(val instruction: Instruction) {
    suspend fun invoke(database: AppDatabase) {
        val repository = BookingRepositoryHolder.getBookingRepository()
        val id = instruction.driverId
        val bookingId = instruction.bookingId
        // An instruction without a booking id throws IllegalStateException here, before any
        // update.
        checkNotNull<UUID>(bookingId)
        repository.updateLastUpdateTime(id, bookingId)
    }
}
