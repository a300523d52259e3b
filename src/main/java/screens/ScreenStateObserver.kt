package screens

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import app.acceptjob.AcceptJobSimplePickupDropoffFragment
import app.common.navigateTo
import app.common.runWithProgress
import app.core.showDialog
import app.core.showErrorDialog
import app.mainscreen.StateMessages
import app.reasondialog.SelectDeclineReasonDialogFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

/**
 * Screen states of the pickup/drop-off offer screen (kind 1), handled as the simple offer
 * screen handles its own: Loading shows progress (until the answer, or the screen, goes), Error
 * its dialog, and the decline request opens the reason dialog.
 */
class ScreenStateObserver(
    private val fragment: AcceptJobSimplePickupDropoffFragment,
    private val kind: Int,
) : Observer<ScreenState> {

    override fun onChanged(value: ScreenState) {
        LogMasker.logWarning(StateMessages.formatState("state = ", value))
        when (value) {
            is ScreenState.Loading -> {
                fragment.navigateTo()
                // The answered job changes as the answer goes out, and the screen closes before it comes back:
                // the cover it showed goes with it.
                fragment.viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) fragment.runWithProgress(null)
                })
            }
            is ScreenState.Empty, is ScreenState.Success<*> -> fragment.runWithProgress(null)
            is ScreenState.Error -> {
                fragment.runWithProgress(null)
                fragment.showErrorDialog(value, R.string.mainFragment_acceptBookingFailed)
            }
            is AcceptJobViewModel.State.ShowSelectDeclineJobReasonDialog -> fragment.showDialog(
                SelectDeclineReasonDialogFragment.newInstance(value.bookingId, "SELECT_DECLINE_REASON_REQUEST_KEY")
            )
        }
    }
}
