/*
 * Lets a screen request a driver status change. changeStatus waits for the first active booking
 * from the shared booking repository, then passes it with the requested status and flag to the
 * shared interactor.
 */
package app.statusflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import kotlinx.coroutines.launch
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor

open class ChangeStatusViewModel : ViewModel() {
    /** The shared interactor whose screenState the status button follows. */
    val changeStatusInteractor: ChangeStatusInteractor get() = ChangeStatusInteractorHolder.getInteractor()

    fun changeStatus(nextStatus: IdEnum<String>, ongOnBoard: Boolean) {
        // The work runs in viewModelScope, so a request still waiting for a booking is cancelled
        // when the view model is cleared.
        viewModelScope.launch {
            ChangeStatusInteractorHolder.getInteractor().changeStatus(
                BookingRepositoryHolder.getBookingRepository()
                    .awaitFirstActiveBooking(),
                nextStatus,
                ongOnBoard,
                true
            )
        }
    }
}
