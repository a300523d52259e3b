/*
 * Builds click handlers for two dialogs: one logs out and closes the dialog, the other sends the
 * selected decline reason back as a fragment result and closes.
 */
package mock.location.dialog

import app.dialog3.BaseDialogFragment as AppAlertDialog
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResult
import com.telsaria.taxi.mobile.driver.ui.mock_location_issue.MockLocationDialogFragment
import logging.LogMasker
import app.reasondialog.SelectDeclineReasonDialogFragment

fun MockLocationDialogFragment.DialogClickHandler(): (View) -> Unit {
	return {
		navigatorLazy.value.logout(true)
		dismiss()
	}
}

fun SelectDeclineReasonDialogFragment.PositiveClickHandler(): (AppAlertDialog) -> Unit {
	return { _ ->
		LogMasker.log("Click positive button", null)
		// The request key must be in the arguments; a missing key throws.
		val requestKey = requireArguments().getString("REQUEST_KEY")!!
		val bundle = Bundle()
		bundle.putSerializable("ARG_BOOKING_ID", viewModel.bookingId)
		// The reason text is null when no reason has been selected.
		bundle.putString("ARG_REASON", viewModel.selectedReason?.text)
		bundle.putInt("REQUEST_RESULT", -1)
		setFragmentResult(requestKey, bundle)
		dismiss()
	}
}
