/*
 * Reacts to a callback in one of two modes chosen by kind. With 0 it shows or hides the special
 * instructions view of a job details fragment, based on an InstructionsState. With any other value
 * it treats the target as a RemoveNotesDialog, posts a loading state and asks that dialog's view
 * model to remove notes.
 */
package ui

import androidx.core.view.isVisible
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.InstructionsState
import app.ui.list.BaseLayoutFragment
import jobdetails.alerts.JobDetailsFragment
import app.dialogs.RemoveNotesDialog

class InstructionsOrNotesHandler(
    private val target: BaseLayoutFragment,
    private val kind: Int
) : (Any) -> Unit {

    override fun invoke(state: Any) {
        // Only kind picks the branch, so a target or state of the other type makes the cast throw.
        when (kind) {
            0 -> {
                val f = target as JobDetailsFragment
                val state = state as InstructionsState
                when (state) {
                    is InstructionsState.Instructions -> {
                        f.fullDetailsBinding.specialInstructionsView.apply {
                            isVisible = true
                            val formattedInstructions = state.formattedInstructions
                            instructionsTextView.text = formattedInstructions
                        }
                    }
                    is InstructionsState.Hidden -> f.fullDetailsBinding.specialInstructionsView.isVisible = false
                }
            }
            else -> {
                val f = target as RemoveNotesDialog
                // This branch ignores the incoming state argument and works only through the
                // dialog's view model.
                val state = f.viewModel
                state.postState(ScreenState.Loading)
                state.removeNotes()
            }
        }
    }
}
