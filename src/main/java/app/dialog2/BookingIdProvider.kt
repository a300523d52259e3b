/*
 * Produces a value by caseIndex: case 0 builds a QrCodePaymentViewModel from the fragment's
 * ARG_BOOKING_ID argument; any other index returns the ResultHolder's value.
 */
package app.dialog2

import java.util.UUID
import qrpayment.QrCodePaymentViewModel
import ym.ResultHolder

public class BookingIdProvider(val receiver: Any, val caseIndex: Int) :
    () -> Any? {
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                val bookingId = (receiver as QrCodePaymentFragment).requireArguments()
                    .getSerializable("ARG_BOOKING_ID") as UUID
                QrCodePaymentViewModel(bookingId)
            }
            else -> (receiver as ResultHolder).value
        }
    }
}
