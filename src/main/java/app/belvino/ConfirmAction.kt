/*
 * Handles a positive-button click for two kinds of confirmation dialog. For the Belvino dialog it
 * launches a confirmation with a YES result on that dialog's own view model. For the stop-move
 * dialog it reads the chosen direction and posts a loading state on the stop view model. It then
 * launches a move of the job's stop up or down, using the job id and stop taken from the job view
 * model.
 */
package app.belvino

import app.dialog3.BaseDialogFragment
import app.dialog3.MessageDialog
import app.dialogs.StopMoveConfirmationFragment
import app.job.edit.moveDownStop
import app.job.edit.moveUpStop
import app.job.belvino.BelvinoConfirmationAction
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.db.data.instruction.client.BelvinoConfirmationResult
import logging.LogMasker

/**
 * kind picks the owner type. 0 expects BelvinoConfirmationFragment and any other value expects
 * StopMoveConfirmationFragment. A mismatched owner throws ClassCastException.
 */
class ConfirmAction(val owner: MessageDialog, val kind: Int) : (BaseDialogFragment) -> Unit {
    override fun invoke(dialog: BaseDialogFragment) {
        when (kind) {
            0 -> {
                (owner as BelvinoConfirmationFragment).viewModel.value.launch(
                    BelvinoConfirmationAction(
                        owner.viewModel.value,
                        BelvinoConfirmationResult.Type.YES
                    )
                )
            }
            else -> {
                val fragment = owner as StopMoveConfirmationFragment
                val stopViewModel = fragment.stopViewModel
                val jobViewModel = fragment.jobViewModel
                LogMasker.log("Click positive button", null)
                // Any direction other than MOVE_UP, including a null value, takes the move-down
                // branch.
                if (fragment.direction.value == StopMoveConfirmationFragment.Direction.MOVE_UP) {
                    val viewModel = stopViewModel.value
                    val bookingId = jobViewModel.value.jobId
                    val stop = jobViewModel.value.stop
                    // Loading is posted before the move is launched, and the id and stop are read
                    // at click time and captured by the coroutine.
                    viewModel.postState(ScreenState.Loading)
                    viewModel.launch { viewModel.moveUpStop(bookingId, stop) }
                } else {
                    val viewModel = stopViewModel.value
                    val bookingId = jobViewModel.value.jobId
                    val stop = jobViewModel.value.stop
                    viewModel.postState(ScreenState.Loading)
                    viewModel.launch { viewModel.moveDownStop(bookingId, stop) }
                }
            }
        }
    }
}
