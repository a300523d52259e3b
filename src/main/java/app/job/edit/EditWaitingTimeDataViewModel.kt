package app.job.edit

import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

/**
 * The waiting time being edited for one stop of a booking, in minutes, read from the stored stop.
 */
class EditWaitingTimeDataViewModel(val bookingId: UUID, val stopId: UUID) : BaseViewModel() {
    var waitingTime: Int = 0

    /**
     * The bookings carry no waiting-time cap, so the pickers stop one minute short of a day, as the
     * as-directed time's do without journey settings.
     */
    val maxWaitingTime: Int = (24 * 60) - 1

    init {
        launch {
            postState(ScreenState.Loading)
            BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)
                ?.stops?.firstOrNull { it.id == stopId }
                ?.let { waitingTime = it.waitingTime }
            // Posted even when the stop is not found, leaving zero in place.
            postState(ScreenState.Success(Unit))
        }
    }
}
