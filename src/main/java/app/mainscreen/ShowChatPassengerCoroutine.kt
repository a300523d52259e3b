/*
 * Opens the passenger chat for the first current booking that contains the passenger, using one
 * snapshot of the driver's bookings.
 */
package app.mainscreen

import app.util.isTrue
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel
import app.repository.BookingRepositoryHolder
import logging.LogMasker
import kotlinx.coroutines.flow.first
import java.util.UUID

class ShowChatPassengerCoroutine(
	private val activity: MainActivityViewModel,
	private val passengerId: UUID,
	private val senderId: UUID?,
	private val message: String,
) {

	suspend fun show() {
		val bookingRepository = BookingRepositoryHolder.getBookingRepository()
		// first() takes a single emission, so the bookings are read once rather than observed.
		val bookings = bookingRepository.observeCurrentDriver().first()
		val first = bookings.firstOrNull { it.passengers.any { it.id == passengerId } }
		val passenger = first?.passengers?.firstOrNull { it.id == passengerId }
		// passenger is non-null whenever first is, because both searches match the same id.
		if (first != null) {
			// The chat check uses that booking's date, asap flag, status and execution history.
			val chatAvaliable = passenger
				?.isChatAvailable(first.date, first.asap, first.status, first.executionHistory)
				.isTrue()
			activity.showChatPassengerFragment(
				message = message,
				passengerId = passengerId,
				senderId = senderId,
				bookingId = first.id,
				isChatAvailable = chatAvaliable,
			)
		} else {
			// Reached when no current booking holds this passenger; nothing is shown.
			LogMasker.logWarning("showChatPassengerFragment, no passenger or message")
		}
	}

}
