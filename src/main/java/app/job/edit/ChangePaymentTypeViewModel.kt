/*
 * Changes a booking's payment type in the background and reports the outcome as screen states on a
 * state LiveData that is created on the first getState call. Loading is posted before the
 * coroutine starts. For a QR code payment on a booking at drop-off, the state returned by the
 * repository is posted. Every other case posts Success with Unit once the change call returns.
 */
package app.job.edit

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import app.util.lazyUnsynchronized
import livedata.MutableStateLiveData
import app.repository.BookingRepositoryHolder
import util.BooleanUtils
import app.viewmodel.BaseViewModel
import java.util.UUID

class ChangePaymentTypeViewModel : BaseViewModel() {
    private val stateLazy: Lazy<MutableStateLiveData<ScreenState>> = lazyUnsynchronized { MutableStateLiveData<ScreenState>() }

    override fun getState(): MutableLiveData<ScreenState> {
        return stateLazy.value
    }

    fun changePaymentType(bookingId: UUID, newPayment: PaymentType, oldPayment: PaymentType?) {
        postState(ScreenState.Loading)
        launch {
            val bookingRepository = BookingRepositoryHolder.getBookingRepository()

            // Only QR code payments load the booking at all; a missing booking or status leaves
            // atDropOff null.
            if (newPayment.isQrCodePayment) {
                val booking = bookingRepository.loadBooking(bookingId)
                val atDropOff = booking?.status?.isAtDropOff
                // At drop-off the repository returns the resulting screen state itself
                if (BooleanUtils.isTrue(atDropOff)) {
                    bookingRepository.changePaymentType(bookingId, newPayment, oldPayment).apply(::postState)
                    // Returning here stops the generic Success below from replacing the
                    // repository's state.
                    return@launch
                }
            }

            bookingRepository.changePaymentType(bookingId, newPayment, oldPayment)
            postState(ScreenState.Success<Any>(Unit))
        }
    }
}
