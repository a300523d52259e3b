/*
 * Listens for a delete-card fragment result and, only when the result code is RESULT_OK, reads the
 * card's UUID from the bundle and launches deleteCard on the saved-cards fragment's payments view
 * model.
 */
package payments

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.payments.deleteCard
import java.util.UUID

class DeleteCardResultListener(private val fragment: PaymentSavedCardsFragment): FragmentResultListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        if (bundle.getInt("REQUEST_RESULT") == Activity.RESULT_OK) {
            (bundle.getSerializable("DELETE_CARD_ID_ARG") as UUID).apply {
                fragment.paymentsViewModel.launch { fragment.paymentsViewModel.deleteCard(this@apply) }
            }
        }
    }
}
