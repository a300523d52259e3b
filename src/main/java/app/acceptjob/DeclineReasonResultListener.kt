/*
 * Handles a fragment result bundle. Only when "REQUEST_RESULT" equals Activity.RESULT_OK are the
 * booking id and reason passed to the fragment's view model for a decline with reason. Every other
 * code, including the 0 that getInt returns for a missing key, is ignored.
 */
package app.acceptjob

import android.app.Activity
import android.os.Bundle
import java.util.UUID

internal class DeclineReasonResultListener(
    private val fragment: AcceptJobSimpleFragment
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (bundle.getInt("REQUEST_RESULT")) {
            Activity.RESULT_OK -> with(fragment) {
                viewModel.declineJobByDriverWithReason(
                    bundle.getSerializable("ARG_BOOKING_ID") as UUID,
                    bundle.getString("ARG_REASON")
                )
            }
        }
    }
}
