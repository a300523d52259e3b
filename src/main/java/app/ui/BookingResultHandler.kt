package app.ui

import android.app.Activity
import android.os.Bundle
import app.acceptjob.AcceptJobSimplePickupDropoffFragment
import java.util.UUID

/**
 * The decline-reason result of the pickup/drop-off offer screen: RESULT_OK declines the booking
 * with the chosen reason; any other code is ignored.
 */
class BookingResultHandler(
    private val fragment: AcceptJobSimplePickupDropoffFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        if (bundle.getInt("REQUEST_RESULT") == Activity.RESULT_OK) {
            fragment.viewModel.declineJobByDriverWithReason(
                bundle.getSerializable("ARG_BOOKING_ID") as UUID,
                bundle.getString("ARG_REASON")
            )
        }
    }
}
