/*
 * Handles a click on the scheduled-job action button and chooses what to do from the job type. For
 * one type it posts Loading and then starts the prebook request on the fragment's booking view
 * model. For another type it only opens a cancel confirmation dialog, and the cancel itself waits
 * for whoever receives that dialog's result.
 */
package app.jobdetails

import android.view.View
import androidx.core.os.bundleOf
import app.core.showDialog
import app.dialog3.MessageDialog
import app.job.scheduled.PrebookJobAction
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.scheduled.vm.ScheduledJobDetailsViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class ScheduledJobActionHandler(
    val fragment: ScheduledJobDetailsFragment,
    val jobState: ScheduledJobDetailsViewModel.ScheduledJobDetailsUiState
) : (View) -> Unit {
    override fun invoke(view: View) {
        val bookingId = jobState.bookingId
        // Job types are matched by ordinal: 3 runs the prebook action, 4 asks before cancelling
        when (jobState.jobType.ordinal) {
            // Matching by ordinal ties the behaviour to the order in which the job type constants
            // are declared. Reordering them changes which branch runs, and any other ordinal does
            // nothing.
            3 -> {
                val viewModel = fragment.bookingViewModel
                viewModel.postState(ScreenState.Loading)
                viewModel.launch(PrebookJobAction(bookingId, viewModel))
            }
            // Unlike the allocate dialog, this one gets no yes label and no second label.
            4 -> {
                val title = fragment.getString(R.string.scheduledJobsFragment_cancelPrebook_title)
                val description = fragment.getString(R.string.scheduledJobsFragment_cancelPrebook_msg)
                // The booking id is passed under ARG_BOOKING_ID, the key the request result
                // handlers read back.
                fragment.showDialog(
                    MessageDialog.Factory.newInstance(
                        title,
                        description,
                        null,
                        null,
                        bundleOf("ARG_BOOKING_ID" to bookingId),
                        "DETAILS_FRAGMENT_CANCEL_REQUEST_KEY"
                    )
                )
            }
            else -> {
            }
        }
    }
}
