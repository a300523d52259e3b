/*
 * Turns telephony ScreenState updates into UI. Loading shows progress, and Empty and Success both
 * count as a finished voice request and show a toast. Error and CallUnavailableState hide progress
 * and show a dialog, and CallIntentState starts the intent it carries.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel
import app.common.hideProgress
import app.common.showProgress
import app.common.showToast
import app.core.showDialogInManager
import app.core.showErrorDialogInManager
import app.dialog3.MessageButtonDialog

/**
 * Branches are tested in order, and a state that matches none of them is ignored.
 */
fun MainActivity.telephonyStateHandler(): (ScreenState) -> Unit = { state ->
    when {
        state is ScreenState.Loading -> showProgress(getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.telephony_voiceRequest_loading))
        state is ScreenState.Empty || state is ScreenState.Success<*> -> {
            hideProgress()
            showToast(getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.telephony_voiceRequest_success), null)
        }
        state is ScreenState.Error -> {
            hideProgress()
            showErrorDialogInManager(state, com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.serverError)
        }
        state is TelephonyViewModel.State.CallUnavailableState -> {
            hideProgress()
            showDialogInManager(MessageButtonDialog.Factory.newInstance(message = state.message))
        }
        // Progress is not hidden here; this branch only starts the state's call intent.
        state is TelephonyViewModel.State.CallIntentState -> startActivity(state.intent)
    }
}
