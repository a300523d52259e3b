package app.menu

import android.view.View
import app.core.showDialog
import app.main.callbacks.MainMenuFragment
import androidx.core.os.bundleOf
import app.reasondialog.CancelReasonDialogFragment
import app.reasondialog.SelectDeclineReasonDialogFragment
import com.telsaria.taxi.mobile.driver.db.data.Reason
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestLambda
import logging.LogMasker

/**
 * Side-panel item taps, by item id: 1 emergency (the hamburger button held until its progress
 * fills), 2 controller chat, 6 heat zones, 7 active jobs, 8 cancel on the way (the decline reason
 * result comes back under ON_WAY_DECLINE_REASON_REQUEST_KEY) or, at the pickup, cancel on arrival with
 * a cancel reason, 9 no-show.
 */
class MenuToggleListener(private val fragment: MainMenuFragment) : (View, Int) -> Unit {
    override fun invoke(view: View, id: Int) {
        LogMasker.log("Hamburger menu item click: $id")
        val activityViewModel = fragment.activityViewModel
        when (id) {
            1 -> {
                val viewModel = fragment.emergencyRequestViewModel
                viewModel.launch(EmergencyRequestLambda(true, viewModel, null))
            }
            2 -> activityViewModel.postState(MainActivity.State.ChatMessages)
            6 -> activityViewModel.postState(MainActivity.State.VelrenixPelmeVik)
            7 -> activityViewModel.postState(MainActivity.State.BookingInWork)
            8 -> fragment.mainViewModel.booking?.let {
                (fragment.parentFragment ?: fragment).showDialog(
                    if (it.status.isAtPickup) CancelReasonDialogFragment().apply {
                        arguments = bundleOf("ARG_BOOKING_ID" to it.id, "ARG_REASONS_TYPE" to Reason.Type.CANCEL)
                    } else SelectDeclineReasonDialogFragment.newInstance(it.id, "ON_WAY_DECLINE_REASON_REQUEST_KEY")
                )
            }
            9 -> fragment.mainViewModel.booking?.let { fragment.showNoShowConfirmDialog(it.id) }
        }
    }
}
