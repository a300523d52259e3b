package app.actions

import app.dialog3.BaseDialogFragment
import app.dialogs.WaitingTimeDialogFragment
import app.job.edit.updateWaitingTime
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import logging.LogMasker

/**
 * Positive button of the waiting time dialog; [kind] is the caller's case number (1). The chosen
 * minutes are saved for the dialog's stop.
 */
class PositiveAction(private val dialog: WaitingTimeDialogFragment, private val kind: Int) : (BaseDialogFragment) -> Unit {
    override fun invoke(p1: BaseDialogFragment) {
        LogMasker.logMasked("Click positive button", null)
        val data = dialog.waitingTimeViewModel
        val actionViewModel = dialog.stopViewModel
        // Loading is posted first, so the update's result state comes after it.
        actionViewModel.postState(ScreenState.Loading)
        actionViewModel.launch { actionViewModel.updateWaitingTime(data.bookingId, data.stopId, data.waitingTime) }
    }
}
