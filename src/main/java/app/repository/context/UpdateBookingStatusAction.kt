/*
 * Applies one booking status transition to the database: it may clear stale as-directed minutes,
 * marks drop-in-5 readiness, then writes the new execution status.
 */
package app.repository.context

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import com.telsaria.taxi.mobile.driver.db.data.Booking
import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import logging.LogMasker
import app.common.DecimalUtils

class UpdateBookingStatusAction(
	private val booking: Booking,
	private val fromStatus: JobStatus,
	private val toStatus: JobStatus
) : suspend (AppDatabase) -> Unit {

	override suspend operator fun invoke(database: AppDatabase) {
		// When leaving a POB status while the stored status is past PASSENGER_ON_BOARD, nonzero
		// as-directed minutes are nulled on the in-memory journey and then saved.
		if (booking.status > JobStatus.PASSENGER_ON_BOARD && fromStatus.isPob) {
			if (booking.isAsDirected == true && !DecimalUtils.isNullOrZero(booking.journey.actualAsDirectedMinutes)) {
				LogMasker.logInfo("Update journey info in DB")
				database.bookingRepository().updateJourneyInfo(booking.id, booking.journey.apply { actualAsDirectedMinutes = null })
			}
		}

		// This runs before the status write, so READY is stored first.
		if (toStatus.isDropIn5) {
			database.bookingRepository().setDropIn5EventResult(booking.id, DropIn5EventResult.READY)
		}
		database.bookingRepository().updateExecutionStatus(booking.id, BookingExecutionStatus(toStatus))
	}
}
