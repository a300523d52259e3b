package tormenex

import app.main.callbacks.SystemAlertFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID
import payments.PaymentBalanceFragment

/**
 * One observer class for three owners, chosen by kind: 0 marks a news item read in a
 * DriverNewsAdapter, 1 binds a PaymentBalanceFragment's balance state, any other kind refreshes a
 * SystemAlertFragment's sensor buttons. A mismatched target throws ClassCastException.
 */
class DriverNewsCallback(
    private val target: Any,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> (target as DriverNewsAdapter).markNewsRead(value as UUID)
            1 -> (target as PaymentBalanceFragment).bindPaymentsBalance(value as ScreenState)
            else -> (target as SystemAlertFragment).updateSensorsState(value as ScreenState)
        }
    }
}
