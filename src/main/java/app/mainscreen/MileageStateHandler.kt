/*
 * Maps mileage ScreenState updates to feedback: a toast after a successful update, a toast asking
 * for mileage on Empty, and a server error dialog on Error.
 */
package app.mainscreen

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import app.common.showToast
import app.core.showErrorDialogInManager

/**
 * Any state other than Success, Empty or Error, such as Loading, falls to the else branch and does
 * nothing.
 */
fun MainActivity.mileageStateHandler(): (ScreenState) -> Unit = { state ->
    when (state) {
        is ScreenState.Success<*> -> showToast(getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.mileageDialog_updatedToast), null)
        is ScreenState.Empty -> showToast(getString(com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.mileageDialog_enterMileageToast), null)
        is ScreenState.Error -> showErrorDialogInManager(state, com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.serverError)
        else -> {}
    }
}
