/*
 * Handles a payment type picked in PaymentTypeDialog. It always logs the type's name first. If the
 * type's settings allow selection, it passes the job id, the picked type and the currently held
 * type from paymentViewModel to changePaymentType on paymentTypesViewModel. Otherwise it shows the
 * type's own refusal message, falling back to a generic error string when that message is null.
 */
package app.dialogs

import app.common.showMessage
import app.job.edit.ChangePaymentTypeViewModel
import app.job.edit.PaymentTypeTask
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.Logger

class PaymentTypeSelectAction(
    private val paymentType: PaymentType,
    private val fragment: PaymentTypeDialog
) : Function0<Unit> {

    override fun invoke() {
        val viewModel = fragment.paymentViewModel

        Logger.log(message = "Payment type selected: ${paymentType.name}")

        if (paymentType.settings.allowSelect.allowed) {
            with(fragment.paymentTypesViewModel) {
                changePaymentType(viewModel.jobId, paymentType, viewModel.paymentType)
            }
        } else {
            fragment.showMessage(
                paymentType.settings.allowSelect.message ?: fragment.getString(R.string.changePaymentTypeDialog_select_error)
            )
        }
    }

}
