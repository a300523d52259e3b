package app.functions

import app.dialog3.BaseDialogFragment
import app.dialogs.ChangeWaitConfirmDialog
import app.job.edit.changeToWaitAndReturn
import app.repository.BookingRepositoryHolder
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import logging.LogMasker
import java.util.UUID

/**
 * Confirm action of the change-to-wait-and-return dialog; [kind] is the caller's case number (1).
 * The booking from ARG_BOOKING_ID becomes a wait and return through its first stop.
 */
class NegativeActionLambda(private val owner: ChangeWaitConfirmDialog, private val kind: Int) : (BaseDialogFragment) -> Unit {
    override fun invoke(dialog: BaseDialogFragment) {
        LogMasker.log("Click positive button", null)
        val bookingId = owner.requireArguments().getSerializable("ARG_BOOKING_ID") as UUID
        val viewModel = owner.viewModel
        // Loading is posted first, so the result state comes after it.
        viewModel.postState(ScreenState.Loading)
        viewModel.launch {
            val booking = BookingRepositoryHolder.getBookingRepository().loadBooking(bookingId)
            if (booking != null) viewModel.changeToWaitAndReturn(booking.firstStop.id)
        }
    }
}
