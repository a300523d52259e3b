/*
 * Implements BookingLaunchListener with every method body empty. Initializing, starting a booking
 * flow for a booking id and currency, and handling a result Intent all return at once, with no
 * side effects.
 */
package app.booking.launch

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.util.UUID

class BookingLaunchCallbacks : BookingLaunchListener {
    override fun initialize(context: Context) {

    }

    override fun startBookingFlow(
        context: Context,
        activityLauncher: FragmentActivity,
        bookingId: UUID,
        referenceNumber: String?,
        currencyCode: String,
    ) {

    }

    override fun handleResult(data: Intent) {

    }

    /** The myPOS terminal's payment flow; like the others, it launches nothing. */
    fun startMyPosPaymentFlow(context: Context) {

    }
}
