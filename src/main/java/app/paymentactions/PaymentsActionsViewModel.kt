package app.paymentactions

import androidx.lifecycle.MutableLiveData
import app.payments.PaymentsBalanceViewModel
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance

/**
 * The flavour's balance screen model: the base state, plus each driver balance for the screen's
 * balance table (payment.PaymentBalanceFragment).
 */
class PaymentsActionsViewModel : PaymentsBalanceViewModel() {

    // The base's init starts the balance flow, which may call applyBalance before this class's
    // initializers run: the live data is made on first use, and an initializer would drop it.
    private lateinit var balanceData: MutableLiveData<DriverBalance>

    val balance: MutableLiveData<DriverBalance>
        get() {
            if (!::balanceData.isInitialized) balanceData = MutableLiveData()
            return balanceData
        }

    override fun applyBalance(state: UiState, balance: DriverBalance): UiState {
        this.balance.postValue(balance)
        return state
    }
}
