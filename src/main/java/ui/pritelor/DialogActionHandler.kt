/*
 * Handles negative and delete actions for dialog screens. For the area-event dialog it cancels the
 * event, reports a result and closes. For saved cards it asks for confirmation before deleting.
 * Any other kind passes a string to a wrapped callback. Each branch casts target without checks,
 * so the target's type must match the kind.
 */
package ui.pritelor

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.viewModelScope
import app.core.showDialog
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.db.data.CreditCard
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch
import logging.LogMasker
import payments.PaymentSavedCardsFragment

// One callback class shared by several actions; kind selects which one runs.
class DialogActionHandler(
    private val target: Any,
    private val kind: Int,
) : Function1<Any?, Unit> {
    /**
     * Kind 0 ignores p1. Kind 1 needs a CreditCard and other kinds need a String, or the cast
     * throws.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val owner = target as PriteLorEventDialog
                LogMasker.logWarning("Relate to area dialog negative button click")
                val actionViewModel = owner.dialogViewModel
                actionViewModel.cancelPriteLorEvent(owner.eventViewModel.event)
                LogMasker.logMasked("Click negative button", null)
                val params = owner.params
                // The result code 0 is sent only when the dialog has params, under their extraKey,
                // so the listener registered for that key receives the negative outcome.
                if (params != null) {
                    owner.setFragmentResult(
                        requestKey = params.extraKey,
                        result = bundleOf("REQUEST_RESULT" to 0),
                    )
                }
                owner.dismissDialog()
            }

            1 -> {
                val owner = target as PaymentSavedCardsFragment
                val card = p1 as CreditCard
                // The confirmation dialog carries the card id in its args and answers under
                // DELETE_CARD_REQUEST_KEY, so the deletion itself happens wherever that key is
                // listened for.
                owner.showDialog(
                    dialog = MessageDialog.newInstance(
                        title = owner.getString(R.string.payments_card_deleteDialog_title),
                        message = owner.getString(
                            R.string.payments_card_deleteDialog_message,
                            card.number,
                        ),
                        args = bundleOf("DELETE_CARD_ID_ARG" to card.id),
                        requestKey = "DELETE_CARD_REQUEST_KEY",
                    ),
                )
            }

            else -> (target as Function1<String, Unit>)(p1 as String)
        }
    }
}
