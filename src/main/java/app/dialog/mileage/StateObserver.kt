/*
 * Reacts to state updates for three screens picked by kind, casting owner and event to the types
 * that kind expects, so a mismatched pair throws ClassCastException. The mileage dialog closes on
 * Success. The no-show dialog logs the state, then closes on Success or Error. The debt payment
 * screen moves the selected flag within its options map.
 */
package app.dialog.mileage

import androidx.fragment.app.Fragment
import logging.LogMasker
import app.main.callbacks.NoShowDialog
import app.payments.DebtPaymentViewModel.PaymentOption
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import payments.ChoiceDebtPaymentFragment

// kind selects the screen: 0 is the mileage dialog, 1 the debt payment choice, anything else the no-show dialog
internal class StateObserver(
    private val kind: Int,
    private val owner: Fragment
) : Function1<Any?, Unit> {

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> if (event is ScreenState.Success<*>) {
                (owner as AddMileageDialog).dismiss()
            }
            1 -> {
                val fragment = owner as ChoiceDebtPaymentFragment
                val newSelectedPayment = event as PaymentOption.PaymentType
                val viewModel = fragment.debtViewModel.value
                val options = viewModel.options

                val selectedOption = options[newSelectedPayment]

                if (selectedOption != null) {
                    val prevSelectedPayment = viewModel.currentOption()
                    // Nothing changes when no option is selected yet or the tapped one is already
                    // selected. Otherwise the old entry is rewritten as unselected and the new one
                    // as selected, and observers are notified once.
                    if (prevSelectedPayment != null && selectedOption != prevSelectedPayment) {
                        options[prevSelectedPayment.type] =
                            PaymentOption(prevSelectedPayment.type, false)
                        options[selectedOption.type] =
                            PaymentOption(selectedOption.type, true)

                        viewModel.notifyChanged()
                    }
                }
            }
            else -> {
                val dialog = owner as NoShowDialog
                val state = event as ScreenState
                LogMasker.info("Action State = $state")
                if (state is ScreenState.Success<*> || state is ScreenState.Error) {
                    dialog.dismissDialog()
                }
            }
        }
    }
}
