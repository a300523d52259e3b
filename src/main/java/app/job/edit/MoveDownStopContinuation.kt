/*
 * Moves a stop down relative to the given Stop by calling moveStop with false, where moveUpStop
 * passes true, then posts Success.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Stop
import java.util.UUID

suspend fun StopActionViewModel.moveDownStop(stopId: UUID, position: Stop) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    useCase.moveStop(stopId, position, false)
    postState(ScreenState.Success(Unit))
}
