/*
 * When the result's REQUEST_RESULT is -1, reads the booking UUID, puts the container fragment's
 * event view model into the loading state, then asks it to cancel that booking.
 */
package app.jobdetails

import android.os.Bundle
import app.job.scheduled.ScheduledJobActionViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import java.util.UUID

public class BookingIdResultListener public constructor(
    public val fragment: ScheduledJobsContainerFragment,
) : (String, Bundle) -> Unit {
    public override operator fun invoke(
        key: String,
        bundle: Bundle,
    ) {
        val requestResult: Int = bundle.getInt("REQUEST_RESULT")
        // Any other value ends here with no cancel, including a missing key, which getInt reads as
        // 0.
        if (requestResult != -1) {
            return
        }
        val bookingId: UUID = bundle.getSerializable("ARG_BOOKING_ID") as UUID
        val viewModel: ScheduledJobActionViewModel = fragment.eventViewModel
        viewModel.postState(ScreenState.Loading)
        viewModel.cancelJob(bookingId)
    }
}
