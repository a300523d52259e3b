/*
 * Handles booking-promise instructions from the server on top of the base InstructionProcessor.
 * processInstructionData sends promise, promise-offer and confirmation data to this class's own
 * handlers, and passes everything else to the base class. The handlers write bookings to the
 * database inside runTransaction. Only after that returns do they queue follow-up items in the
 * inherited pendingInstructions and pendingActions lists. processDriverStatusUpdated steps in only
 * when a promised booking's driver goes online.
 */
package app.cylatra.processing

import app.driver.jobs.BelvinoRepositoryHolder
import app.injection2.ServiceContainer
import app.repository.context.InstructionProcessor
import app.repository.context.processInProgressBookingAllocated
import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.BookingEvent
import com.telsaria.taxi.mobile.driver.db.data.instruction.InstructionData
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server.BookingPromiseOffered
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server.BookingPromised
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.server.BelvinoConfirmation
import com.telsaria.taxi.mobile.driver.cylatra.db.data.isPromise
import logging.LogMasker
import java.util.UUID

class InstructionProcessingContext(
    api: ServiceContainer,
    val database: AppDatabase
) : InstructionProcessor(api, database) {

    override suspend fun processDriverStatusUpdated(data: DriverStatusUpdated, requestId: UUID) {
        val currentBookingInfo = database.bookingDao().fetchDriverStatus(requestId)
        // This handler takes over only when the request has a stored booking, that booking is a
        // promise, and the new status is online. Every other case, including a missing booking,
        // falls through to the base handling.
        if (currentBookingInfo == null || !currentBookingInfo.isPromise() || !data.status.status.isOnline) {
            return super.processDriverStatusUpdated(data, requestId)
        }

        updateBookingStatus(requestId, currentBookingInfo.id, currentBookingInfo.status, data.status.status)

        // A fresh DriverStatusUpdated instruction is built from the same request id and status. It
        // is queued together with an unallocated event for the promised booking.
        pendingInstructions.add(DriverStatusUpdated.createInstruction(requestId, data.status))
        pendingActions.add(BookingEvent.BookingUnallocated(currentBookingInfo.id, currentBookingInfo.number))
    }

    override suspend fun processInstructionData(data: InstructionData?, instructionId: UUID) {
        when (data) {
            is BookingPromised -> handlePromised(data, instructionId)
            is BookingPromiseOffered -> handlePromiseOffered(data, instructionId)
            is BelvinoConfirmation -> BelvinoRepositoryHolder.belvinoRepository.sendConfirmationEvent(data.jobId)
            else -> super.processInstructionData(data, instructionId)
        }
    }

    suspend fun handlePromiseOffered(data: BookingPromiseOffered, requestId: UUID) {
        LogMasker.logWarning("process processBookingPromisedOffered: booking.id = ${data.booking.id}")
        val existingBooking = database.bookingDao().getBooking(data.booking.id)
        // A duplicate offer for an already stored booking id returns here. Nothing is written and
        // no event is queued.
        if (existingBooking != null) {
            LogMasker.logWarning("process BookingOffered: booking already exists")
            return
        }

        database.runTransaction {
            assignBooking(requestId, data.booking)
        }

        pendingActions.add(BookingEvent.BookingOffered(data.booking.id, data.booking.number))
    }

    suspend fun handlePromised(data: BookingPromised, requestId: UUID) {
        LogMasker.logWarning("process BookingPromised: booking.id = ${data.booking.id}")
        database.runTransaction {
            val offerId = data.offerId
            // With an offerId, the earlier offered booking becomes allocated. Without one, the
            // booking is assigned directly, the same way an offer is.
            if (offerId != null) {
                // The offered booking is allocated in a transaction of the base processor's database
                db.runTransaction {
                    processInProgressBookingAllocated(this, offerId, requestId, data.booking)
                }
            } else {
                assignBooking(requestId, data.booking)
            }
        }

        // The event type depends on the promised booking's status. On-way or a later status queues
        // OtherBookingTypeAllocated, and any other status queues BookingAllocated.
        if (data.booking.status.isOnWayOrNext) {
            pendingActions.add(BookingEvent.OtherBookingTypeAllocated(data.booking.id, data.booking.number))
        } else {
            pendingActions.add(BookingEvent.BookingAllocated(data.booking.id, data.booking.number))
        }

    }
}
