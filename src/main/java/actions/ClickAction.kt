package actions

import android.view.View
import app.payments.DebtPaymentViewModel.PaymentOption
import app.repository.PaymentsRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import payments.ChoiceDebtPaymentFragment

/**
 * The debt payment choice's pay button (kind 1, the only kind): pays the debt by the selected
 * option, from the Stripe Connect balance or by credit card.
 */
class ClickAction(private val fragment: ChoiceDebtPaymentFragment, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        val viewModel = fragment.paymentsViewModel
        when (fragment.debtViewModel.value.currentOption()?.type) {
            PaymentOption.PaymentType.STRIPE_CONNECT -> viewModel.launch {
                viewModel.postState(ScreenState.Loading)
                val result = PaymentsRepositoryHolder.paymentsRepository.payDebtFromStripe()
                // A paid debt reloads the balance and shows the screen for it.
                if (result is ScreenState.Error) viewModel.postState(result) else viewModel.startStripeDebtPaymentFlow()
            }
            PaymentOption.PaymentType.CREDIT_CARD -> viewModel.startCreditCardDebtPaymentFlow()
            null -> {}
        }
    }
}
