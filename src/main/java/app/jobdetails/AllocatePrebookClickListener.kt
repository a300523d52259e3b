/*
 * Shows a confirmation dialog for allocating a prebooked job when the view is clicked. The title,
 * message and yes label come from string resources through the fragment, and the dialog carries
 * the job's booking id and a request key so the answer can be routed back.
 */
package app.jobdetails

import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class AllocatePrebookClickListener(
    val fragment: ScheduledJobDetailsFragment,
    val job: ScheduledJobDetailsViewModel.ScheduledJobDetailsUiState
) : (View) -> Unit {
    override fun invoke(view: View) {
        val bookingId = job.bookingId
        val title = fragment.getString(R.string.scheduledJobsFragment_allocatePrebook_title)
        val description = fragment.getString(R.string.scheduledJobsFragment_allocatePrebook_msg)
        val yesText = fragment.getString(R.string.common_yes)
        // No second button label is passed. The id goes under ARG_BOOKING_ID, which is the key
        // ScheduledJobRequestResultHandlerB casts back to UUID.
        fragment.showDialog(
            MessageDialog.Factory.newInstance(
                title,
                description,
                yesText,
                null,
                bundleOf("ARG_BOOKING_ID" to bookingId),
                "DETAILS_FRAGMENT_ALLOCATE_REQUEST_KEY"
            )
        )
    }
}
