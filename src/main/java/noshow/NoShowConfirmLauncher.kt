package noshow

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.core.showDialog
import app.di.ModuleHolder
import app.main.callbacks.MainMenuFragment
import app.statusflow.noShowRequest
import app.statusflow.NoShowActionViewModel
import java.util.UUID
import logging.LogMasker

/**
 * Shows the no-show confirmation dialog while the current booking has a COA timer delay,
 * otherwise starts the no-show action right away.
 */
open class NoShowConfirmLauncher : MainMenuFragment() {

    private val viewModel by activityViewModels<NoShowActionViewModel>()


    override fun showNoShowConfirmDialog(bookingId: UUID) {
        // A missing booking or a null delay counts as 0, so the no-show action starts at once with
        // no confirmation dialog.
        if ((mainViewModel.booking?.coaTimerDelay ?: 0L) > 0L) {
            val dlg = ModuleHolder.getModule().createNoShowDialog().apply {
                arguments = bundleOf("ARG_BOOKING_ID" to bookingId)
            }
            LogMasker.d("Show NoShowConfirmDialog: bookingId = $bookingId")
            showDialog(dlg)
        } else {
            // The continuation holds this view model and the booking id, so the action runs
            // without a dialog.
            viewModel.launch { viewModel.noShowRequest(bookingId) }
        }
    }

}
