/*
 * Handles a tap on the payout request by reading the amount's validation error from the current
 * RequestPayoutState. Range errors only shake the amount field, and a zero amount also shows an
 * error text on it. Any other case builds a confirmation message with the formatted amount in
 * bold, plus the fee when instant payout is enabled. The dialog is tagged with
 * CONFIRM_PAYMENT_REQUEST_KEY, so its result reaches whichever listener registers that key.
 */
package app.payments.actions

import android.text.SpannableStringBuilder
import android.view.View
import app.common.TextFormatUtils
import app.common.setWindowFocus
import app.common.shake
import app.core.showDialog
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.databinding.FragmentRequestPayoutBinding
import com.telsaria.taxi.mobile.driver.ui.payments.stripe.vm.RequestPayoutViewModel
import com.telsaria.taxi.mobile.driver.ui.views.CustomErrorEditText
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class RequestPayoutClickHandler(
    private val state: ScreenState,
    private val binding: FragmentRequestPayoutBinding,
    private val view: View,
    private val host: RequestPayoutFragment
) : Function1<View, Unit> {

    override fun invoke(it: View) {
        val amountView: CustomErrorEditText = binding.amount

        // The cast throws ClassCastException for any other ScreenState; after it, Kotlin
        // smart-casts state, which lets state.input and state.instantPayout compile below.
        val inputError = (state as RequestPayoutViewModel.RequestPayoutState).input.error
        if (inputError is RequestPayoutViewModel.InputError.AboveMaximum || inputError is RequestPayoutViewModel.InputError.BelowMinimum) {
            amountView.shake()
        } else if (inputError is RequestPayoutViewModel.InputError.ZeroAmountError) {
            val errorText = host.getString(R.string.payments_zero_amount_error)
            amountView.setErrorState(errorText)
            amountView.shake()
        } else {
            // Reached when the error is null or any other InputError type, so the confirmation
            // dialog is shown.
            view.setWindowFocus(8)

            val amount = state.input.amount
            val instantPayout = state.instantPayout

            val message: SpannableStringBuilder
            // A null instantPayout, or one with enabled false, takes the plain message without a
            // fee.
            if (instantPayout != null && instantPayout.enabled) {
                val fee = instantPayout.commissionDescription

                val messageTemplate = host.getString(
                    R.string.payments_payout_confirmation_dialog_message_with_commission,
                    host.amountFormatter.value.format(amount),
                    fee.amount
                )

                // boldSpans gets the same strings that were substituted into the template, so
                // exactly those substrings come out bold in the message.
                message = TextFormatUtils.boldSpans(
                    messageTemplate,
                    host.amountFormatter.value.format(amount),
                    fee.amount
                )
            } else {
                val messageTemplate = host.getString(
                    R.string.payments_payout_confirmation_dialog_message,
                    host.amountFormatter.value.format(amount)
                )
                val formattedAmount = host.amountFormatter.value.format(amount)

                message = TextFormatUtils.boldSpans(messageTemplate, formattedAmount)
            }

            val title = host.getString(R.string.payments_payout_confirmation_dialog_title)
            val negativeButton = host.getString(R.string.common_no)

            // Only a title, message and cancel text are passed; the confirm result is matched
            // through the request key.
            host.showDialog(
                MessageDialog.Factory.newInstance(
                    title = title,
                    message = message,
                    cancelText = negativeButton,
                    requestKey = "CONFIRM_PAYMENT_REQUEST_KEY"
                )
            )
        }
    }
}
