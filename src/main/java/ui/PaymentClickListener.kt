/*
 * On click, opens a PaymentTypeDialog for a booking whose payment state offers an additional
 * payment choice. It passes the booking ID, the allowed payment types and the current additional
 * type.
 */
package ui

import android.view.View
import androidx.core.os.bundleOf
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PaymentState
import app.di.ModuleHolder.getModule as dialogFactory
import jobdetails.alerts.JobDetailsFragment
import app.core.showDialog
import app.dialogs.PaymentTypeDialog

class PaymentClickListener(
    private val fragment: JobDetailsFragment,
    private val paymentState: PaymentState,
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Any other PaymentState subtype makes this cast throw when the view is clicked.
        val state = paymentState as PaymentState.AdditionalPaymentChoice
        val bId = state.booking.id
        val list: List<PaymentType> = state.availableAdditionalPaymentTypes
        val cur = state.additionalPaymentType

        dialogFactory()
        val dialog = PaymentTypeDialog()
        // toMutableList yields an ArrayList, a type bundleOf can store, whereas bundleOf throws
        // for values of unsupported types.
        dialog.arguments = bundleOf("ARG_BOOKING_ID" to bId,
            "PAYMENT_TYPES" to list.toMutableList(),
            "ARG_CURRENT_PAYMENT" to cur
        )
        fragment.showDialog(dialog)
    }
}
