/*
 * Supplies the waiting-time dialog's view model factory from the booking and stop UUIDs in its
 * arguments. A missing argument bundle or a missing entry makes it throw.
 */
package app.dialogs

import app.job.edit.JobStopViewModelFactory
import java.util.UUID

class BookingStopArgsProvider(private val fragment: WaitingTimeDialogFragment) : Function0<JobStopViewModelFactory> {

    override fun invoke() = JobStopViewModelFactory(
        fragment.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID,
        fragment.requireArguments().getSerializable("ARG_STOP_ID") as UUID
    )

}
