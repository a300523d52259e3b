/*
 * Drives the payout request screen by combining four inputs into one state: the amount the user
 * entered, the first available driver balance, the Stripe Connect settings stored as JSON in
 * preferences, and the instant-payout toggle. Each change to the amount or the toggle re-runs the
 * combine block. That block derives the maximum payable sum, an optional instant-payout block with
 * its commission, and an input error. The UI reads payoutState and writes to amountFlow and
 * processing; only Loading is shown until the balance and the settings have both emitted.
 */
package com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm

import androidx.lifecycle.viewModelScope
import app.core.AppPrefs2
import app.core.StripeConnectTypeToken
import app.resources.Price2
import app.injection2.ViewModelProvider
import app.network.json.GsonProvider
import app.repository.PaymentsRepositoryHolder
import app.util.ServiceLocator
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.settings.StripeConnect
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class RequestPayoutViewModel : BaseViewModel() {
    private val formatterLazy = ServiceLocator.lazyUnsynchronized { Price2 }
    private val formatter by formatterLazy

    private val resolverLazy = ServiceLocator.lazyUnsynchronized(ViewModelProvider())

    /**
     * Emits at most once, giving the first non-null balance. If the repository flow completes
     * without one, nothing is emitted and the screen stays at Loading.
     */
    private val balanceFlow = flow {
        emit(
            PaymentsRepositoryHolder.paymentsRepository.driverBalance
                .filterNotNull()
                .firstOrNull()
        )
    }.filterNotNull()

    /**
     * Reads the stored JSON each time the flow is collected. A missing preference emits nothing,
     * so combine never produces a state.
     */
    private val stripeConnectFlow = flow {
        val stripeConnectStr = AppPrefs2.preferences.getString("STRIPE_CONNECT", null)
        val stripeConnect = stripeConnectStr
            ?.let { GsonProvider.gson.fromJson<StripeConnect>(it, StripeConnectTypeToken().type) }
        emit(stripeConnect)
    }.filterNotNull()

    /**
     * Null means the user has not entered an amount yet; the combine block then replaces it with
     * the full available balance.
     */
    val amountFlow = MutableStateFlow<BigDecimal?>(null)

    /** Whether the instant payout is chosen. */
    val processing = MutableStateFlow(false)

    /**
     * combine runs only after all four flows have emitted at least once. stateIn starts at Loading
     * and keeps the upstream alive for 5 seconds after the last subscriber leaves.
     */
    val payoutState: StateFlow<ScreenState> = combine(
        amountFlow,
        balanceFlow,
        stripeConnectFlow,
        processing
    ) { amount, balance, stripeConnect, processing ->

        val maximum = balance.stripeBalanceOrZero + balance.balanceOrZero
        // Example: a Stripe balance of 40 plus a balance of 10 gives a maximum of 50, which
        // becomes the default amount. Writing it back into amountFlow triggers one more run of
        // this block with the amount set.
        val amountNN = amount ?: maximum.also { amountFlow.emit(it) }

        // The instant-payout block is built only when the maximum instant payout is positive.
        val instantPayoutEnabled = balance.maxInstantPayoutOrZero.signum() > 0

        val instantPayoutState: InstantPayoutState? =
            if (instantPayoutEnabled) {
                // A fixed commission amount takes precedence over a percentage. When instant
                // payout is enabled, one of the two must be set or the block throws.
                val commission: Commission =
                    stripeConnect.instantPayoutCommissionAmount
                        ?.let { Commission.CommissionAmount(amount = formatter.formatPrice(it)) }
                        ?: stripeConnect.instantPayoutCommissionPercentage
                            ?.let { percentage ->
                                // Для заданного процента и заданной пользователем суммы,
                                // сколько нужно вернуть водителю как комиссию?
                                val commissionAmount = amountNN.multiply(
                                    percentage.divide(BigDecimal("100.0"), 4, RoundingMode.HALF_UP)
                                )
                                Commission.CommissionPercentage(
                                    percentageValue = percentage.toString(),
                                    amount = formatter.formatPrice(commissionAmount),
                                )
                            }
                        ?: throw IllegalStateException("One of the commissions is mandatory")

                val maxAmount = formatter.formatPrice(balance.maxInstantPayoutOrZero)

                InstantPayoutState(processing, commission, maxAmount)
            } else null

        // The checks run in order, so a zero amount is reported first. While instant payout is on,
        // only the instant limits are checked; otherwise the regular minimum and the total maximum
        // apply.
        val error: InputError? = when {
            amountNN.signum() == 0 -> InputError.ZeroAmountError
            instantPayoutState?.enabled == true -> when {
                amountNN > balance.maxInstantPayoutOrZero -> InputError.AboveMaximum(formatter.formatPrice(balance.maxInstantPayoutOrZero))
                amountNN < balance.minInstantPayoutOrZero -> InputError.BelowMinimum(formatter.formatPrice(balance.minInstantPayoutOrZero))
                else -> null
            }
            amountNN < balance.minPayoutOrZero -> InputError.BelowMinimum(formatter.formatPrice(balance.minPayoutOrZero))
            amountNN > maximum -> InputError.AboveMaximum(formatter.formatPrice(maximum))
            else -> null
        }

        RequestPayoutState(
            balance = formatter.formatPrice(maximum),
            input = UserInput(amountNN, error),
            instantPayout = instantPayoutState
        )
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), ScreenState.Loading)

    data class RequestPayoutState(
        val balance: String,

        val input: UserInput,

        /**
         * Некий признак, что нужно показать блок с информацией о выплате "мгновенно".
         */
        val instantPayout: InstantPayoutState?
    ) : ScreenState()

    data class UserInput(
        val amount: BigDecimal,
        val error: InputError?
    )

    /**
     * enabled mirrors the processing toggle, and maxAmount is the formatted instant-payout limit.
     */
    data class InstantPayoutState(
        val enabled: Boolean,
        val commissionDescription: Commission,
        val maxAmount: String
    )

    /**
     * amount is always text already formatted as a price.
     */
    sealed class Commission {
        abstract val amount: String
    
        data class CommissionAmount(
            override val amount: String
        ) : Commission()
    
        data class CommissionPercentage(
            val percentageValue: String,
            override val amount: String
        ) : Commission()
    }

    sealed class InputError {
        data object ZeroAmountError : InputError()

        /**
         * message holds the formatted limit that was broken, not a full sentence.
         */
        class BelowMinimum(val message: String) : InputError()

        class AboveMaximum(val message: String) : InputError()
    }
}
