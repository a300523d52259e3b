/*
 * Turns observed screen states from MainFragment into dialogs. The value is cast to ScreenState,
 * so any other type throws. An Error state opens an error dialog with the server-error string.
 * SquareAppMissing opens a message dialog with an install button under a fixed request key, which
 * a result listener must match. The when has no else branch, so every other state does nothing.
 */
package app.main.callbacks

import app.core.showDialog
import app.core.showErrorDialog
import app.dialog3.MessageDialog
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.main.MainFragment
import com.telsaria.taxi.mobile.driver.ui.main.vm.MainFragmentViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

internal class ScreenStateErrorHandler(val fragment: MainFragment) : (Any?) -> Unit {
    override fun invoke(screenState: Any?) {
        val screenState = screenState as ScreenState
        fragment.apply {
            when (screenState) {
                is ScreenState.Error -> showErrorDialog(
                    screenState,
                    com.telsaria.taxi.mobile.driver.v2.deltataxis.R.string.serverError
                )
                is MainFragmentViewModel.SquareAppMissing -> {
                    showDialog(
                        MessageDialog.Factory.newInstance(
                            title = getString(R.string.squarePayment_errorDialog_title),
                            message = getString(R.string.squarePayment_errorDialog_appNotInstalledError),
                            okText = getString(R.string.squarePayment_errorDialog_buttonInstallTitle),
                            requestKey = "MAIN_FRAGMENT_SQUARE_APP_NOT_INSTALL_DIALOG_KEY"
                        ),
                    )
                }
            }
        }
    }
}
