/*
 * Shows a cancel-reason dialog on top of SelectReasonFragment, supplying its title, message and
 * button actions and reacting to the state of the activity-scoped cancel view model. The positive
 * action launches a CancelReasonJob with the booking id and chosen reason from the fragment's own
 * view model, then dismisses. States are observed only once the view exists. CancelUnavailable
 * shows its message and disables the positive button. CancelAvailable shows the reason list and
 * enables it. Any other state goes to the base handling.
 */
package app.reasondialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.dialog3.BaseDialogFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.SelectReasonDataViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import cyvevik.CancelReasonJob
import cyvevik.SelectCancelReasonActionViewModel

class CancelReasonDialogFragment : SelectReasonFragment() {

    override fun getTitleText(): String
        = getString(R.string.selectCancelReasonDialog_title)

    override fun getMessage(): CharSequence
        = getString(R.string.selectCancelReasonDialog_msg)

    override fun getNegativeAction(): (BaseDialogFragment) -> Unit
        = { dismiss() }

    /** Cancels on arrival with the chosen reason through the activity's view model, which shows its progress and errors. */
    override fun getPositiveAction(): (BaseDialogFragment) -> Unit
        = { cancelViewModel.launch(CancelReasonJob(cancelViewModel, viewModel.bookingId, viewModel.selectedReason)); dismiss() }

    /**
     * Scoped to the activity, so the dialog and its activity share one instance and its state.
     */
    private val cancelViewModel: SelectCancelReasonActionViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cancelViewModel.state.observe(viewLifecycleOwner, ::onScreenState)
    }

    override fun onScreenState(screenState: ScreenState) {
        if (screenState is SelectReasonDataViewModel.State.CancelUnavailable) {
            // The outline is applied only while the content container is not yet visible, so later
            // states don't reapply it.
            if (baseBinding.contentContainer.visibility != View.VISIBLE) {
                applyContentOutline()
            }
            showMessage(screenState.message)

            bottomBinding.buttons.setPositiveButtonEnabled(false)
        } else if (screenState is SelectReasonDataViewModel.State.CancelAvailable) {
            if (baseBinding.contentContainer.visibility != View.VISIBLE) {
                applyContentOutline()
            }
            showReasons()

            bottomBinding.buttons.setPositiveButtonEnabled(true)
        } else
            super.onScreenState(screenState)
    }
}
