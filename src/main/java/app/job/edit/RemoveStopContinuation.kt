/*
 * Removes a stop through the booking repository, passing both its id and the Stop object, then
 * posts Success to the screen.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID

suspend fun StopActionViewModel.removeStop(stopId: UUID, stop: Stop) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    useCase.removeStop(stopId, stop)
    postState(ScreenState.Success(Unit))
}
