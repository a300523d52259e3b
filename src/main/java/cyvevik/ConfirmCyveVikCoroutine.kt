/*
 * Calls the repository's markCyveVik for the view model's booking and posts the resulting
 * ScreenState to stateHolder4. On success the seen timer is cancelled. On any other result
 * confirming is cleared.
 */
package cyvevik

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.repository.BookingRepositoryHolder

class ConfirmCyveVikCoroutine(private val viewModel: CyveVikViewModel) {
    suspend operator fun invoke() {
        val liveData: MutableLiveData<ScreenState> = viewModel.stateHolder4.value
        val result: ScreenState = BookingRepositoryHolder.getBookingRepository().markCyveVik(viewModel.bookingId)
        if (result is ScreenState.Success<*>) {
            viewModel.cancelSeenTimer()
        } else {
            viewModel.confirming.set(false)
        }

        // postValue is used, so this may run off the main thread. Observers see the result after
        // the view model has been updated.
        liveData.postValue(result)
    }
}
