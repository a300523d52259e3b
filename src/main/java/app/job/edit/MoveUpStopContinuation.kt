/*
 * Moves a stop up by calling the repository's moveStop with true, the only difference from
 * moveDownStop, then posts Success.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID

suspend fun StopActionViewModel.moveUpStop(stopId: UUID, position: Stop) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    useCase.moveStop(stopId, position, true)
    postState(ScreenState.Success(Unit))
}
