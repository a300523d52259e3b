/*
 * Acts as a function object that casts owner and its argument to the types that the chosen branch
 * needs. If it gets any other type, the cast throws a ClassCastException. Two branches react to a
 * ScreenState on a fragment: success and error lead to a Sumup flow state, a message or an error
 * dialog. The middle branch builds a view model from a SumupViewModelFactory.
 */
package app.settings

import app.main.callbacks.MainMenuFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.MainActivity
import com.telsaria.taxi.mobile.driver.ui.main.vm.EmergencyRequestViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import app.common.showMessageRes
import app.core.showDialog
import app.core.showErrorDialog
import app.dialog3.MessageDialog
import logging.LogMasker
import params.InitialParams
import payment2.SumupViewModelFactory

// The behaviour is chosen by actionId: 0 = system settings state, 1 = view model initializer, else = main menu state
class ScreenStateObserver(
    val owner: Any,
    val actionId: Int
) : (Any?) -> Any? {

    override fun invoke(it: Any?): Any? = when (actionId) {
        0 -> {
            val screenState = it as ScreenState
            with(owner as SystemSettingsFragment) {

                // A state other than Success or Error does nothing on this screen.
                if (screenState is ScreenState.Success<*>) {
                    val activityViewModel = activityViewModel.value
                    LogMasker.logWithThrowable("startSumupPaymentFlow", null)
                    // The success payload is not read; a SumupFlowState holding null is posted
                    // instead.
                    activityViewModel.postState(MainActivity.State.SumupFlowState(null))
                } else if (screenState is ScreenState.Error) {
                    showErrorDialog(screenState, R.string.serverError)
                }
            }
            Unit
        }
        1 -> {
            // The extras are only type-checked. The view model is always built from
            // InitialParams(0).
            it as androidx.lifecycle.viewmodel.CreationExtras
            with(owner as SumupViewModelFactory) {
                factory().create(InitialParams(0))
            }
        }
        else -> {
            val screenState = it as ScreenState
            with(owner as MainMenuFragment) {

                LogMasker.log("State = $screenState")

                if (screenState is ScreenState.Success<*>) {
                    // A success with no payload, or one that is not an Int, shows no message.
                    val resId = screenState.data as? Int
                    if (resId != null) {
                        showMessageRes(resId, this)
                    }
                } else if (screenState is ScreenState.Error) {
                    showErrorDialog(screenState, R.string.serverError)
                } else if (
                    screenState is EmergencyRequestViewModel.State.ConfirmEmergencyRequest
                ) {
                    val message =
                        (owner as MainMenuFragment).getString(R.string.hamburgerMenuFragment_emergencyRequest_confirm)
                    val positiveButton = getString(R.string.common_yes)
                    val negativeButton = getString(R.string.common_cancel)
                    // The request key names this dialog's result, so anything that waits for the
                    // answer must use the same string.
                    showDialog(
                        MessageDialog.Factory.newInstance(
                            message = message,
                            okText = positiveButton,
                            cancelText = negativeButton,
                            requestKey = "CONFIRM_EMERGENCY_REQUEST_KEY",
                        )
                    )
                }
            }
            Unit
        }
    }
}
