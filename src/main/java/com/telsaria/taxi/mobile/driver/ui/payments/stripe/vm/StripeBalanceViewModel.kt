package com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm

import androidx.lifecycle.viewModelScope
import app.repository.DriverRepositoryProvider
import app.repository.PaymentsRepositoryHolder
import app.resources.Price2
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.DriverBalance
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverBalanceStatus
import java.math.BigDecimal
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn

/**
 * The Stripe Connect balance screen: the Stripe balance, the balance still pending with the fleet
 * (negative when the driver owes), their sum (what a payout may take at most, as in
 * RequestPayoutViewModel) and which debt payment the pay-debt button offers.
 */
class StripeBalanceViewModel : BaseViewModel() {

    val screenState: StateFlow<ScreenState?> = combine(
        DriverRepositoryProvider.getDriverRepository().driverFlow(),
        PaymentsRepositoryHolder.getPaymentsRepository().driverBalance.filterNotNull()
    ) { driver, balance ->
        Balance(
            driverName = driver.name,
            stripeBalance = Price2.formatPrice(balance.stripeBalanceOrZero),
            currentBalance = Price2.formatPrice(balance.stripeBalanceOrZero + balance.balanceOrZero),
            pendingBalance = BalanceAmount.of(balance.balanceOrZero),
            additionalMessage = balance.additionalStripeConnectMessage,
            requestPayoutButtonAvailable = balance.allowPayout,
            payDebtButtonState = payDebtButtonState(balance)
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ScreenState.Loading)

    data class Balance(
        val driverName: String,
        val stripeBalance: String,
        val currentBalance: String,
        val pendingBalance: BalanceAmount,
        val additionalMessage: String?,
        val requestPayoutButtonAvailable: Boolean,
        /** Null hides the button. */
        val payDebtButtonState: PayDebtButtonState?
    ) : ScreenState()

    /** A formatted amount, by its sign. */
    sealed class BalanceAmount(private val formatted: String) {
        fun getText(): String = formatted

        class ZeroAmount(formatted: String) : BalanceAmount(formatted)
        class PositiveAmount(formatted: String) : BalanceAmount(formatted)
        class NegativeAmount(formatted: String) : BalanceAmount(formatted)

        companion object {
            fun of(amount: BigDecimal): BalanceAmount {
                val formatted = Price2.formatPrice(amount)
                return when (amount.signum()) {
                    0 -> ZeroAmount(formatted)
                    1 -> PositiveAmount(formatted)
                    else -> NegativeAmount(formatted)
                }
            }
        }
    }

    /**
     * What the pay-debt button starts: the choice between the Stripe balance and a card (enabled),
     * a reload of the balance while paying is not allowed (disabled), or a card payment once the
     * debt has left the payable statuses (overdue).
     */
    sealed class PayDebtButtonState {
        object EnabledState : PayDebtButtonState()
        object DisabledState : PayDebtButtonState()
        object OverdueState : PayDebtButtonState()
    }

    companion object {
        /** The statuses in which a debt may be paid now, as on the card balance screen. */
        private val PAYABLE = arrayOf(DriverBalanceStatus.UNKNOWN, DriverBalanceStatus.NEW, DriverBalanceStatus.PREDICTED)

        fun payDebtButtonState(balance: DriverBalance): PayDebtButtonState? = when {
            balance.debt.signum() <= 0 -> null
            !balance.allowPayment -> PayDebtButtonState.DisabledState
            balance.status in PAYABLE -> PayDebtButtonState.EnabledState
            else -> PayDebtButtonState.OverdueState
        }
    }
}
