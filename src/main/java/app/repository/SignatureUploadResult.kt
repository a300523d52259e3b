/*
 * After an upload succeeds, marks the passenger's and the stop contact's method signature as
 * uploaded in the stored booking, inside one database transaction, then returns the same success
 * state.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

suspend fun signatureUploadResult(
    success: ScreenState.Success<*>,
    jobId: UUID,
    passengerId: UUID,
    stopId: UUID
) : ScreenState.Success<*> {
    BaseRepository.getDatabase().runTransaction {
        // With no stored booking the block ends early and nothing is written, but success is still
        // returned.
        val job = bookingDao().getBooking(jobId) ?: return@runTransaction
        val passenger = job.passengers.find { it.id == passengerId }
        if (passenger != null) {
            passenger.signature?.methodSignature?.uploaded = true
            bookingDao().updateBookingsOrder(job.id, job.passengers)
        }
        val contact = job.stops.find { it.id == stopId }?.contact
        if (contact != null) {
            contact.signature?.methodSignature?.uploaded = true
            bookingDao().updateBookingRoute(job.id, job.stops)
        }
    }
    return success
}
