package app.statusflow

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import kotlinx.coroutines.launch

open class ChangeStatusViewModel : ViewModel() {
    fun changeStatus(nextStatus: IdEnum<String>, ongOnBoard: Boolean) {
        // Runs in viewModelScope, so the change is cancelled if the view model is cleared first,
        // even while waiting for an active booking.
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
