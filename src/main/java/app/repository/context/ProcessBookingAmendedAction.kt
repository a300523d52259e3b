package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.BookingStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverUpdatedStop
import com.telsaria.taxi.mobile.driver.db.data.instruction.server.BookingAmended
import kotlin.jvm.internal.Ref
import logging.LogMasker
import java.util.Calendar

class ProcessBookingAmendedAction(
	// Receives the stored booking, so the caller can use it afterwards
	private val bookingRef: Ref.ObjectRef<Booking?>,
	private val owner: InstructionProcessor,
	private val amended: BookingAmended
) {

	suspend operator fun invoke(database: AppDatabase) {
		bookingRef.element = owner.db.bookingRepository().getBooking(amended.booking.id)
		val booking = bookingRef.element
		// A booking already gone locally stops processing here, so nothing is synced, queued or
		// saved.
		if (booking == null) {
			LogMasker.logInfo("process BookingAmended: booking is not exists anymore")
			return
		}

		val amendedBooking = amended.booking

		val pendingInstructions = owner.pendingInstructions

		amendedBooking.sync(booking)

		//If the amended booking is at drop off, and it is wait and return, and the stored booking is not wr (i.e. its been changed)
		if (amendedBooking.status.isAtDropOff &&
			amendedBooking.isWaitAndReturn &&
			!booking.isWaitAndReturn
		) {
			//Clear DropOff location
			amendedBooking.atDropOffLocation = null

			//Add pending status update instruction
			val newStatus = JobStatus.STOP_AND_WAIT
			// The STOP_AND_WAIT change is both recorded in the booking history and queued as an
			// instruction, only when a stored non-wait-and-return booking arrives at drop off as
			// wait and return.
			amendedBooking.executionHistory.add(
				BookingExecutionStatus(newStatus)
			)
			val instruction = BookingStatusUpdated.createInstruction(
				amendedBooking.driverId,
				amendedBooking.id,
				newStatus
			)
			pendingInstructions.add(instruction)

			//If the job in question was marked with "destination unknown"
			if (booking.isDestinationUnknownPassenger) {
				//Find the matching stop in the amendment
				val updatedLastStop = amendedBooking.stops.find { s -> s.id == booking.lastStop.id }
				// If the stored last stop is missing from the amendment, no at-stop instruction is
				// queued.
				if (updatedLastStop != null) {
					//Add an "at stop message" for this stop
					pendingInstructions.add(
						DriverUpdatedStop.createAtStopInstruction(
							amendedBooking,
							updatedLastStop,
							updatedLastStop.completedDate()?.let { date ->
								Calendar.getInstance().apply {
									// The at-stop time is one millisecond after completion, e.g.
									// 10:00:00.000 becomes 10:00:00.001; a null completion date
									// passes null.
									time = date
									add(Calendar.MILLISECOND, 1)
								}.time
							}
						)
					)
				}
			}
		}

		//- save booking
		owner.db.bookingRepository().update(amendedBooking)
	}
}
