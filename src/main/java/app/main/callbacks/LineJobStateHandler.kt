/*
 * Turns line-job screen states into UI on MainFragment: loading text, a success message, dialogs
 * for confirmation, the service list and failures, and an error dialog. Every branch except
 * Loading and LineJobConfirmation calls runWithProgress(null) before showing its result.
 */
package app.main.callbacks

import androidx.core.os.bundleOf
import app.common.navigateTo
import app.common.runWithProgress
import app.common.showMessageRes
import app.core.showDialog
import app.core.showErrorDialog
import app.dialog3.MessageButtonDialog
import app.dialog3.MessageDialog
import logging.LogMasker as LOG
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.LineJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

class LineJobStateHandler(private val fragment: MainFragment) : Function1<ScreenState, Unit> {

    override fun invoke(state: ScreenState) {
        LOG.w("State = $state")
        // Branches are tried in order and the first type match wins, so a state that matches no
        // branch leaves the screen unchanged.
        when {
            state is ScreenState.Loading -> {
                // The localized loading string is passed to navigateTo.
                fragment.navigateTo(
                    fragment.getString(R.string.hamburgerMenuFragment_lineJobRequest_loading)
                )
            }
            state is ScreenState.Success<*> -> {
                fragment.runWithProgress(null)
                fragment.showMessageRes(R.string.hamburgerMenuFragment_lineJobRequest_success)
            }

            state is LineJobViewModel.State.LineJobRequestLocationError -> {
                fragment.runWithProgress(null)
                val message = fragment.getString(R.string.hamburgerMenuFragment_lineJobRequest_locationError)
                fragment.showDialog(MessageButtonDialog.Factory.newInstance(message = message))
            }

            state is LineJobViewModel.State.LoadAvailableServicesEmpty -> {
                fragment.runWithProgress(null)
                val message = fragment.getString(R.string.hamburgerMenuFragment_lineJobRequest_loadAvailableServicesFailed)
                fragment.showDialog(MessageButtonDialog.Factory.newInstance(message = message))
            }

            // This branch does not call runWithProgress, and the dialog is tagged with the request
            // key CREATE_LINE_JOB_REQUEST_KEY.
            state is LineJobViewModel.State.LineJobConfirmation -> {
                val title = fragment.getString(R.string.hamburgerMenuFragment_lineJobRequest_title)
                val message = fragment.getString(R.string.hamburgerMenuFragment_lineJobRequest_msg)
                fragment.showDialog(
                    MessageDialog.Factory.newInstance(
                        title = title,
                        message = message,
                        requestKey = "CREATE_LINE_JOB_REQUEST_KEY"
                    )
                )
            }

            state is LineJobViewModel.State.LoadAvailableServicesSuccess -> {
                fragment.runWithProgress(null)
                val dialog = LineJobServiceListDialog().apply {
                    // toMutableList yields an ArrayList, which bundleOf can store as a
                    // Serializable under ARG_SERVICE_LIST.
                    arguments = bundleOf("ARG_SERVICE_LIST" to state.services.toMutableList())
                }
                fragment.showDialog(dialog)
            }

            state is ScreenState.Error -> {
                fragment.runWithProgress(null)
                // The error state itself is passed along with the serverError string resource.
                fragment.showErrorDialog(state, R.string.serverError)
            }
        }
    }
}
