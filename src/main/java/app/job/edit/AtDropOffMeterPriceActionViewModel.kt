package app.job.edit

import androidx.lifecycle.MutableLiveData
import app.repository.BookingRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Booking
import java.math.BigDecimal

/**
 * Saves the meter price confirmed in the meter price dialog. Success closes the dialog; the
 * main screen follows the same states through [screenState].
 */
open class AtDropOffMeterPriceActionViewModel : BaseViewModel() {

    val screenState: MutableLiveData<ScreenState> get() = state

    suspend fun saveMeterPrice(booking: Booking, meterPrice: BigDecimal, priceChanged: Boolean, originalAmount: BigDecimal?) {
        postState(BookingRepositoryHolder.getBookingRepository().setMeterPrice(booking.id, meterPrice, priceChanged, originalAmount))
    }

    sealed class State : ScreenState() {
        class Error(val message: String?) : State()
        object BookingInWork : State()
        object SkipInitialPayment : State()
    }
}
