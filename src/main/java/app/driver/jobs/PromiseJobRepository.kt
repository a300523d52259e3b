/*
 * Handles job actions for promise bookings with promise-specific server instructions and leaves
 * all other bookings to the base BookingRepository. Accept, decline and status change each load
 * the booking by id and branch on isPromise. The promise paths read the driver id from
 * preferences, wrap one BookingPromiseUpdated instruction (ACCEPTED, ARRIVED or UNALLOCATED) in a
 * list and send it through the service provider. Accepting first unallocates another active
 * promise job. A successful arrival or unallocation then stores a freshly loaded execution status.
 */
package app.driver.jobs

import app.core.AppPrefs
import app.repository.BookingRepository
import app.repository.ServiceProvider
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverMissedAllocation
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client.BookingPromiseUpdated
import com.telsaria.taxi.mobile.driver.cylatra.db.data.isPromise
import logging.LogMasker
import java.util.UUID

internal class PromiseJobRepository : BookingRepository() {

    override suspend fun acceptJob(bookingId: UUID): ScreenState {
        // An unknown booking id gives Error(-1, null), the same failure every method here returns.
        val booking = getDatabase().bookingRepository().getBooking(bookingId) ?: return ScreenState.Error(-1, null)
        if(booking.isPromise()) {
            // A missing or blank stored id becomes null, so no active booking is looked up and
            // previousBooking is null; a non-blank value that is not a valid UUID makes
            // UUID.fromString throw.
            val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
                ?.takeIf { it.isNotBlank() }
                ?.let { UUID.fromString(it) }
            val currentBooking = driverId?.let { id -> getDatabase().bookingRepository().getActiveBooking(id) }
            // Goes through removeCurrentPromiseJob so that an earlier promise job is released
            // before this one is accepted.
            return removeCurrentPromiseJob(booking = booking, previousBooking = currentBooking)
        }else{
            return super.acceptJob(bookingId)
        }
    }

    override suspend fun changeStatus(bookingId: UUID, status: JobStatus): ScreenState {
        val booking = getDatabase().bookingRepository().getBooking(bookingId) ?: return ScreenState.Error(-1, null)
        if(booking.isPromise()) {
            // Only at-pickup statuses take the promise path; any other status on a promise booking
            // is handled by the base class.
            if (status.isAtPickup) {
                LogMasker.logWarning("changeStatus for supermarket job: bookingId = ${booking.id}, status = $status")
                // apply runs the follow-up steps but still returns the arrival result, so the
                // outcome of a fallback unallocation is never seen by the caller.
                return atPickupPromiseJob(booking.id).apply {
                    //Update executionStatus after arrived
                    if(this is ScreenState.Success<*>) {
                        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
                            ?.takeIf { it.isNotBlank() }
                            ?.let { UUID.fromString(it) }
                        // If the driver id is missing here, the arrival still counts as a success
                        // but no execution status is stored.
                        if (driverId != null) {
                            val executionStatus = loadExecutionStatus(
                                driverId = driverId,
                                sendToApi = true
                            )
                            updateExecutionStatus(bookingId = bookingId, executionStatus = executionStatus)
                        }
                    }
                    else{
                        // A failed arrival, including a missing driver id, releases the booking
                        // back to unallocated.
                        unallocatedPromiseJob(booking.id)
                    }
                }
            } else return super.changeStatus(bookingId, status)
        }else{
            return super.changeStatus(bookingId, status)
        }
    }

    override suspend fun declineJob(bookingId: UUID, reason: String, type: DriverMissedAllocation.Type): ScreenState {
        val booking = getDatabase().bookingRepository().getBooking(bookingId) ?: return ScreenState.Error(-1, null)
        // For promise jobs the decline reason and type are not used; the booking is simply
        // unallocated.
        return if(booking.isPromise()) {
            LogMasker.logWarning("decline promise job: bookingId = ${bookingId}")
            unallocatedPromiseJob(bookingId)
        }else{
            super.declineJob(bookingId, reason, type)
        }
    }

    suspend fun acceptPromiseJob(booking: Booking): ScreenState {
        LogMasker.logWarning("acceptPromiseJob: bookingId = ${booking.id}")
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { UUID.fromString(it) }
            ?: return ScreenState.Error(-1, null)
        val instructions = BookingPromiseUpdated.createInstruction(driverId, booking.id, BookingPromiseUpdated.Type.ACCEPTED).let {instruction ->
            listOf(instruction)
        }
        val result = ServiceProvider.getService().sendNonBookingInstructions(instructions)
        if(result is ScreenState.Success<*>) {
            // The local booking is written only after the server accepts the instruction, so a
            // rejected accept leaves the database untouched; the taken job is then on its way.
            pendingActions(getDatabase()).apply {
                pendingActions.add { getDatabase().bookingRepository().update(booking) }
                pendingActions.add { BookingDriverOnWayContinuation(booking)(it) }
                commitPendingTransactions()
            }
        }
        // A null send result is turned into the usual Error(-1, null).
        return result ?: ScreenState.Error(-1, null)
    }

    suspend fun atPickupPromiseJob(bookingId: UUID): ScreenState {
        LogMasker.logWarning("atPickupPromiseJob: bookingId = ${bookingId}")
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { UUID.fromString(it) }
            ?: return ScreenState.Error(-1, null)
        val instructions = BookingPromiseUpdated.createInstruction(driverId, bookingId, BookingPromiseUpdated.Type.ARRIVED).let { instruction ->
            listOf(instruction)
        }
        val result = ServiceProvider.getService().sendNonBookingInstructions(instructions)
        return result ?: ScreenState.Error(-1, null)
    }

    suspend fun removeCurrentPromiseJob(booking: Booking, previousBooking: Booking?): ScreenState {
        LogMasker.logWarning("removeCurrentPromiseJob: bookingId = ${booking.id} previousBooking: previousBooking = ${previousBooking?.id} ")
        // Releases the previous booking only if it is a promise job with a different id, and
        // ignores the result of that release. For example, if A is active and B is accepted, A is
        // unallocated and then B is accepted; accepting A again skips the release.
        previousBooking?.let { prevBooking ->
            if(prevBooking.isPromise() && prevBooking.id != booking.id) unallocatedPromiseJob(prevBooking.id)
        }
        return acceptPromiseJob(booking)
    }

    suspend fun unallocatedPromiseJob(bookingId: UUID): ScreenState {
        LogMasker.logWarning("unallocatedPromiseJob: bookingId = ${bookingId}")
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { UUID.fromString(it) }
            ?: return ScreenState.Error(-1, null)
        // The execution status is loaded before the UNALLOCATED instruction is sent and is stored
        // only when the send succeeds.
        val executionStatus = loadExecutionStatus(driverId = driverId, sendToApi = true)
        val instructions = BookingPromiseUpdated.createInstruction(driverId, bookingId, BookingPromiseUpdated.Type.UNALLOCATED).let { instruction ->
            listOf(instruction)
        }
        val result = ServiceProvider.getService().sendNonBookingInstructions(instructions)
        if(result is ScreenState.Success<*>){
            updateExecutionStatus(bookingId, executionStatus)
        }
        return result ?: ScreenState.Error(-1, null)
    }
}
