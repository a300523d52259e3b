/*
 * Completes an allocation once it is confirmed. Only a positive button press posts Loading and
 * launches AllocateJobAction for the booking id in the result bundle. A missing result reads as 0
 * from getInt, so it is ignored, as is any other button.
 */
package app.jobdetails

import android.content.DialogInterface
import android.os.Bundle
import app.job.scheduled.AllocateJobAction
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

class ScheduledJobRequestResultHandlerB(val fragment: ScheduledJobDetailsFragment) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        when (bundle.getInt("REQUEST_RESULT")) {
            DialogInterface.BUTTON_POSITIVE -> {
                val viewModel = fragment.bookingViewModel
                // If the id is missing or is not a UUID, this cast throws.
                val bookingId = bundle.getSerializable("ARG_BOOKING_ID") as UUID
                viewModel.postState(ScreenState.Loading)
                viewModel.launch(AllocateJobAction(bookingId, viewModel))
            }
        }
    }
}
