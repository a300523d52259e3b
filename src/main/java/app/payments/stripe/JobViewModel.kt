package app.payments.stripe

import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The current driver's jobs, as Success with the list of bookings. */
class JobViewModel : BaseViewModel() {
    val jobsState: Flow<ScreenState> =
        BookingRepositoryHolder.getBookingRepository().observeCurrentDriver().map { ScreenState.Success(it) }
}
