package jobdetails.alerts

import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialogs.PaymentTypeDialog
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.PaymentState

/**
 * The additional payment row's click: the driver picks the additional payment type among the
 * booking's available ones.
 */
class PaymentListener(
    private val fragment: JobDetailsFragment,
    private val state: PaymentState.AdditionalPaymentChoice,
) : (View) -> Unit {

    override fun invoke(view: View) {
        val dialog = PaymentTypeDialog()
        dialog.arguments = bundleOf(
            "ARG_BOOKING_ID" to state.booking.id,
            "PAYMENT_TYPES" to state.availableAdditionalPaymentTypes.toMutableList(),
            "ARG_CURRENT_PAYMENT" to state.additionalPaymentType
        )
        fragment.showDialog(dialog)
    }
}
