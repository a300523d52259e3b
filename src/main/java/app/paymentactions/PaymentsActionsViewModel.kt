package app.paymentactions

import androidx.lifecycle.MutableLiveData
import app.payments.PaymentsBalanceViewModel
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance

/**
 * The flavour's balance screen model: the base state, plus each driver balance for the screen's
 * balance table (payment.PaymentBalanceFragment).
 */
class PaymentsActionsViewModel : PaymentsBalanceViewModel() {

    val balance = MutableLiveData<DriverBalance>()

    override fun applyBalance(state: UiState, balance: DriverBalance): UiState {
        this.balance.postValue(balance)
        return state
    }
}
