package taxi

import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Whether the main screen shows the quanetro: Success with the booking id while the active booking
 * runs on a hardware or virtual quanetro, Empty otherwise.
 */
class TaxiViewModel : BaseViewModel() {
    init {
        launch {
            BookingRepositoryHolder.getBookingRepository().observeActiveBookings()
                .map { booking ->
                    if (booking != null && (booking.isHardwareQuanetroEnable() || booking.isVirtualQuanetroEnable())) {
                        ScreenState.Success(booking.id)
                    } else {
                        ScreenState.Empty
                    }
                }
                .distinctUntilChanged()
                .collect { postState(it) }
        }
    }
}
