/*
 * Moves a booking to another account and service. Loading is posted at once, and the coroutine
 * then posts whatever screen state the repository's update call returns.
 */
package app.job.edit

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.util.lazyUnsynchronized
import livedata.MutableStateLiveData
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import java.util.UUID

class ChangeServiceViewModel : BaseViewModel() {

    /**
     * Created on the first getState call rather than at construction.
     */
    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    override fun getState(): MutableLiveData<ScreenState> {
        return stateLazy.value
    }

    fun changeService(bookingId: UUID, accountId: UUID, serviceId: UUID) {
        postState(ScreenState.Loading)
        launch {
            BookingRepositoryHolder.getBookingRepository().updateAccountAndService(bookingId, accountId, serviceId).apply(::postState)
        }
    }
}
