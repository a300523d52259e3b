package app.booking.launch

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import java.util.UUID

/**
 * Starts an external booking flow (such as a payment module) and takes back its result.
 */
interface BookingLaunchListener {
    fun initialize(context: Context)

    fun startBookingFlow(
        context: Context,
        activityLauncher: FragmentActivity,
        bookingId: UUID,
        referenceNumber: String?,
        currencyCode: String,
    )

    fun handleResult(data: Intent)
}
