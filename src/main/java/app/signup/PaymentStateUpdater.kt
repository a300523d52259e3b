package app.signup

import androidx.compose.runtime.MutableState
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import androidx.compose.ui.focus.FocusState
import payments.PaymentSavedCardsFragment
import app.payments.PaymentsSavedCardsViewModel

/** Callback whose [kind] selects the work: 0 copies a value into a compose state, otherwise the saved cards screen is rendered from its state. */
class PaymentStateUpdater(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 requires target to be a MutableState and value a FocusState; anything else throws
            // ClassCastException.
            0 -> (target as MutableState<Any?>).value = (value as FocusState).isFocused
            else -> {
                target as PaymentSavedCardsFragment
                // Non-Success states and other data types return here, so the views keep their
                // last rendered values.
                val uiState = ((value as ScreenState?) as? ScreenState.Success<*>)?.data as? PaymentsSavedCardsViewModel.UiState ?: return
                val balanceText = uiState.balance
                val adapter = target.cardsAdapter
                adapter.cards = uiState.cardList
                adapter.editingEnabled = uiState.cvcRequired
                adapter.selectedCardId = uiState.selectedCardId
                // Clears any text in the focused field before the items are refreshed; no focused
                // field is skipped.
                adapter.focusedField?.text?.clear()
                adapter.notifyDataSetChanged()
                target.binding.nameTextView.text = uiState.driverName
                // 0 and 8 are View.VISIBLE and View.GONE, so hidden buttons take no layout space.
                target.binding.costTextView.visibility = if (uiState.balanceVisible) 0 else 8
                target.binding.payButton.isEnabled = uiState.paymentEnabled
                target.binding.payButton.visibility = if (uiState.paymentVisible) 0 else 8
                target.binding.payWithAnotherCardButton.text =
                    target.getString(if (uiState.newCardAndPay) R.string.payments_pay_with_another_card_button else R.string.payments_new_card_button)
                // The pay button puts the balance into its caption; the cost label shows it alone.
                target.binding.payButton.text = target.getString(R.string.payments_pay_button, balanceText)
                target.binding.costTextView.text = balanceText
            }
        }
    }
}
