/*
 * Saves a passenger's first and last name against a stop, then posts Success.
 */
package app.job.edit

import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import java.util.UUID

suspend fun EditPassengerActionViewModel.savePassenger(stopId: UUID, passenger: Passenger?, firstName: String, lastName: String) {
    val useCase = BookingRepositoryHolder.getBookingRepository()
    // passenger?.id sends a null id when no passenger was given, instead of failing.
    useCase.saveBookingPassenger(stopId, passenger?.id, firstName, lastName)
    postState(ScreenState.Success(Unit))
}
