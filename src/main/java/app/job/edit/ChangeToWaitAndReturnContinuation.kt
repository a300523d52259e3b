/*
 * Asks the booking repository to make the given stop a wait-and-return stop, then posts Success to
 * the stop-action screen.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

suspend fun StopActionViewModel.changeToWaitAndReturn(stopId: UUID) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    useCase.changeToWaitAndReturn(stopId)
    postState(ScreenState.Success(Unit))
}
