/*
 * Shows a confirmation dialog for removing a job's driver notes. The positive button asks the view
 * model to remove them, and the dialog closes only once the state turns into Success.
 */
package app.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.dialog3.BaseDialogFragment
import app.dialog3.RemoveConfirmDialog
import app.job.edit.EditDriverNotesViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class RemoveNotesDialog : RemoveConfirmDialog() {

    /**
     * The factory receives this fragment.
     */
    val viewModel: EditDriverNotesViewModel by viewModels(
        factoryProducer = { EditDriverNotesViewModel.Factory(this) }
    )

    /**
     * Removal runs on the positive button; closing is left to the state observer.
     */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit = {
        viewModel.removeNotes()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The message binding may be null, in which case no text is set.
        messageBinding?.textView?.setText(R.string.jobDetails_notes_remove_dialog_msg)

        // States other than Success leave the dialog open.
        viewModel.state.observe(viewLifecycleOwner, {
            if (it is ScreenState.Success<*>) dismiss()
        })
    }
}
