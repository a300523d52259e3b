/*
 * Applies each QuickActivationUiState to the fragment. A successful state moves the payment view
 * model on to the login steps. Any other state copies its visibility and field errors onto the
 * binding and then renders the nested state.
 */
package app.login

import androidx.core.view.isInvisible
import app.login2.LoginContainerViewModel
import app.login2.QuickActivationViewModel.QuickActivationUiState

internal class ActivationStateHandler(
    private val fragment: QuickActivationFragment
) : (QuickActivationUiState) -> Unit {
    override fun invoke(state: QuickActivationUiState) {
        // A success state leaves the field errors and root visibility exactly as they were.
        if (state.success) {
            fragment.paymentViewModel.setState(
                LoginContainerViewModel.LoginState.LoginSteps
            )
        } else {
            fragment.run {
                binding.run {
                    root.isInvisible = state.rootContainerInvisible
                    vehicleCallsignInput.error = state.vehicleError
                    driverCallsignsInput.error = state.callsignListError
                    passwordInput.error = state.passwordError
                }
                renderState(state.uiState)
            }
        }
    }
}
