/*
 * Passes the booking id, the stop id (both nullable) and the waiting minutes to the repository as
 * given, then posts Success.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

suspend fun EditWaitingTimeActionViewModel.updateWaitingTime(bookingId: UUID?, stopId: UUID?, waitingMinutes: Int) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    useCase.updateWaitingTime(bookingId, stopId, waitingMinutes)
    postState(ScreenState.Success(Unit))
}
