package app.payments

import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * The debt payment method choice: the Stripe Connect balance or a credit card, one of them
 * selected. Each change posts the options, in this order, as a Success.
 */
class DebtPaymentViewModel : BaseViewModel() {

    data class PaymentOption(val type: PaymentType, val selected: Boolean) {
        enum class PaymentType { STRIPE_CONNECT, CREDIT_CARD }
    }

    /** The options by type; the Stripe Connect balance is selected at first. */
    val options = linkedMapOf(
        PaymentOption.PaymentType.STRIPE_CONNECT to PaymentOption(PaymentOption.PaymentType.STRIPE_CONNECT, true),
        PaymentOption.PaymentType.CREDIT_CARD to PaymentOption(PaymentOption.PaymentType.CREDIT_CARD, false),
    )

    init {
        notifyChanged()
    }

    fun currentOption(): PaymentOption? = options.values.firstOrNull { it.selected }

    fun notifyChanged() = postState(ScreenState.Success(options.values.toList()))
}
