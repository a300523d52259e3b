/*
 * Returns a value on demand, with caseId choosing the value: case 0 builds a
 * JobHistoryDetailsViewModel from a BookingDetailsBottomSheet's "ARG_BOOKING_ID" UUID, and any
 * other id returns a CollectBankAccountActivity's starter arguments. The Suppress turns off
 * visibility checks so starterArgs can be read here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.bookingdetails

import app.jobhistory.JobHistoryDetailsViewModel
import com.stripe.android.payments.bankaccount.navigation.CollectBankAccountContract
import com.stripe.android.payments.bankaccount.ui.CollectBankAccountActivity
import java.util.UUID

class ArgumentSupplier(private val receiver: Any?, private val caseId: Int) :
    Function0<Any> {
    /**
     * The receiver is cast to the type paired with caseId; a mismatched pair throws
     * ClassCastException.
     */
    override operator fun invoke(): Any = when (caseId) {
        0 -> {
            receiver as BookingDetailsBottomSheet
            JobHistoryDetailsViewModel(
                receiver.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
            )
        }
        else -> {
            receiver as CollectBankAccountActivity
            // Throws IllegalArgumentException when the activity has no starter arguments.
            requireNotNull(receiver.starterArgs as CollectBankAccountContract.Args?)
        }
    }
}
