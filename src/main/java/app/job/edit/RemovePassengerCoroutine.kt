/*
 * Removes one passenger from a booking as a suspendable step, then posts Success with Unit on the
 * given shared view model.
 */
package app.job.edit

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Passenger
import app.repository.BookingRepositoryHolder
import java.util.UUID

class RemovePassengerCoroutine(val bookingId: UUID,
                               val passenger: Passenger,
                               val viewModel: SharedStateViewModel) {

    suspend fun run() {
        val bookingRepository = BookingRepositoryHolder.getBookingRepository()
        bookingRepository.removePassenger(bookingId, passenger)
        // If removePassenger throws, this line is never reached.
        viewModel.postState(ScreenState.Success<Any>(Unit))
    }
}
