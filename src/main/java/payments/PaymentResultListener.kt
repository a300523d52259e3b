/*
 * Handles a payment result bundle for PaymentsFragment. A non-blank error message opens a message
 * dialog. Otherwise the bundle's params map is passed to completePayment in a coroutine on the
 * fragment's view model.
 */
package payments

import android.os.Bundle
import app.payments.completePayment
import app.core.showDialog
import app.dialog3.MessageButtonDialog

class PaymentResultListener(
    private val fragment: PaymentsFragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, data: Bundle) {
        val errorMessage = data.getString("ERROR_MESSAGE_ARG")
        if (!errorMessage.isNullOrBlank()) {
            fragment.showDialog(MessageButtonDialog.Factory.newInstance(message = errorMessage))
        } else {
            // When there is no error, the bundle is expected to hold a HashMap under PARAMS_ARG;
            // anything else fails the cast.
            @Suppress("UNCHECKED_CAST")
            val params = data.getSerializable("PARAMS_ARG") as HashMap<String, String>
            fragment.viewModel.launch { fragment.viewModel.completePayment(params) }
        }
    }
}
