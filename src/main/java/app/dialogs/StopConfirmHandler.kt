/*
 * Positive-button action for RemoveStopDialog: it logs the click, reads the booking id and stop
 * from the dialog's stop view model, posts Loading and launches removeStop in the action view
 * model, with no validation first.
 */
package app.dialogs

import app.dialog3.BaseDialogFragment
import app.job.edit.removeStop
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import logging.LogMasker

class StopConfirmHandler(private val stopDialog: RemoveStopDialog) : (BaseDialogFragment) -> Unit {
    override fun invoke(dialog: BaseDialogFragment) {
        LogMasker.logMasked("Click positive button", null)
        val actionViewModel = stopDialog.actionViewModel
        val bookingId = stopDialog.stopViewModel.jobId
        val stop = stopDialog.stopViewModel.stop
        actionViewModel.postState(ScreenState.Loading)
        actionViewModel.launch { actionViewModel.removeStop(bookingId,
                                                      stop) }
    }
}
