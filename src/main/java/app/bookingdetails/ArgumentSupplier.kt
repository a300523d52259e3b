package app.bookingdetails

import app.jobhistory.JobHistoryDetailsViewModel
import java.util.UUID

/**
 * Supplies a value by caseId: 0 builds the job-details view model. receiver must match the case.
 */
class ArgumentSupplier(private val receiver: Any?, private val caseId: Int) :
    Function0<Any> {
    override operator fun invoke(): Any = when (caseId) {
        else -> {
            receiver as BookingDetailsBottomSheet
            // requireArguments throws when the fragment has no arguments, and "ARG_BOOKING_ID"
            // must hold a UUID.
            JobHistoryDetailsViewModel(
                receiver.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
            )
        }
    }
}
