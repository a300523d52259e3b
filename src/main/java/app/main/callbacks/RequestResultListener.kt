/*
 * Reacts to a fragment result by declining the booking given in the bundle, with its reason,
 * through the status view model.
 */
package app.main.callbacks

import android.os.Bundle
import cyvevik.DeclineReasonJob
import cyvevik.SelectDeclineReasonActionViewModel
import java.util.UUID

class RequestResultListener(private val fragment: MainMenuFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        val result = bundle.getInt("REQUEST_RESULT")
        // getInt gives 0 for a missing key, so only an explicit -1 leads to a decline.
        if (result == -1) {
            val viewModel = fragment.statusViewModel as SelectDeclineReasonActionViewModel
            val bookingId = bundle.getSerializable("ARG_BOOKING_ID") as UUID
            val reason = bundle.getString("ARG_REASON")
            viewModel.launch(DeclineReasonJob(viewModel, bookingId, reason))
        }
    }
}
