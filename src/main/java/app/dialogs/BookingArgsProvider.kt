/*
 * Supplier that rebuilds a PaymentTypeTask from the dialog's argument bundle: the booking id, the
 * offered payment types and the current payment type are each read by key and cast.
 */
package app.dialogs

import app.job.edit.PaymentTypeTask
import com.telsaria.taxi.mobile.driver.db.data.PaymentType
import java.util.ArrayList
import java.util.UUID

class BookingArgsProvider(private val fragment : PaymentTypeDialog) : () -> PaymentTypeTask {
    override fun invoke(): PaymentTypeTask {
        // requireArguments throws when the dialog has no arguments, and a missing key fails the
        // non-null cast.
        val bookingId : UUID = fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        val paymentTypes : ArrayList<PaymentType> = fragment.requireArguments().getSerializable("PAYMENT_TYPES") as ArrayList<PaymentType>
        val currentPaymentType : PaymentType = fragment.requireArguments().getSerializable("ARG_CURRENT_PAYMENT") as PaymentType
        return PaymentTypeTask(bookingId, paymentTypes, currentPaymentType)
    }
}
