/*
 * Handles a fragment result for the payments screen. A non-blank error message in the bundle is
 * shown in a message dialog; otherwise any continue-transaction parameters in it resume the
 * payment through the fragment's view model.
 */
package payments

import android.os.Bundle
import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams
import app.core.showDialog
import app.dialog3.MessageButtonDialog
import app.payments.continueTransaction

class ErrorResultListener(
    private val fragment: PaymentsFragment,
) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        data: Bundle,
    ) {
        val errorMessage = data.getString("ERROR_MESSAGE_ARG")

        // A blank message such as "  " goes to the else branch. If the params key there is missing
        // or holds another type, the safe cast gives null and nothing happens.
        if (!errorMessage.isNullOrBlank()) {
            fragment.run {
                showDialog(
                    MessageButtonDialog.Factory.newInstance(
                        message = errorMessage,
                    ),
                )
            }
        } else {
            (data.getSerializable("CONTINUE_PAYMENT_TRANSACTION_PARAMS_ARG") as? ContinuePaymentTransactionParams)?.let {
                val viewModel = fragment.viewModel
                viewModel.launch { viewModel.continueTransaction(it) }
            }
        }
    }
}
