/*
 * Routes each event value to the fragment given at construction. In the login branch, the effect
 * found in the state's step decides the outcome. It either renders the state, shows a disconnect
 * confirmation, or moves the login container view model to a new state and clears its loading
 * flag. The casts throw if the value or target does not match the kind.
 */
package app.photos

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.core.showDialog
import app.login.LoginPasswordFragment
import app.login.dialogs.DisconnectConfirmationDialog
import app.login2.LoginContainerViewModel
import app.login2.LoginViewModel
import app.login2.LoginScreenViewModel
import app.ui.list.BaseLayoutFragment
import kotlinx.coroutines.launch
import job.photos.uploadPhoto

/**
 * kind 0 uploads a taken photo by its path. Any other kind handles a login result. The value must match the type
 * expected by that kind.
 */
class ViewEventConsumer(val target: BaseLayoutFragment, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as JobPhotosFragment
                val photoPath = value as String
                val viewModel = fragment.viewModel
                // Runs in viewModelScope, so the upload is independent of the view lifecycle and
                // is cancelled when the ViewModel is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.uploadPhoto(photoPath)
                }
            }
            else -> {
                val fragment = target as LoginPasswordFragment
                val result = value as LoginScreenViewModel.LoginScreenState
                // Confirmation and server error effects render the state before acting. Success
                // and vehicle selection only change the container state and do not render. Any
                // other effect, including null, just renders the state.
                when (val effect = result.step.loginResult) {
                    is LoginViewModel.LoginEffect.ConfirmationEffect -> {
                        fragment.renderState(result)
                        val dialog = DisconnectConfirmationDialog()
                        // The message travels in the arguments bundle rather than a field, so it
                        // survives the dialog fragment being recreated by the system.
                        val bundle = Bundle()
                        bundle.putString("ARG_MESSAGE", effect.message)
                        dialog.arguments = bundle
                        fragment.showDialog(dialog)
                    }
                    is LoginViewModel.LoginEffect.SuccessEffect -> fragment.paymentViewModel.setState(
                        LoginContainerViewModel.LoginState.GetDriverState
                    )
                    is LoginViewModel.LoginEffect.SelectVehicleEffect -> {
                        fragment.paymentViewModel.apply {
                            // The new state carries the effect's vehicles, QR availability, login
                            // and password together, and loading is cleared only after this state
                            // is set.
                            setState(
                                LoginContainerViewModel.LoginState.SelectVehicle(
                                    vehicles = effect.vehicles,
                                    qrAvailable = effect.qrCodeAvailable,
                                    login = effect.login,
                                    password = effect.password,
                                )
                            )
                            setLoading(
                                value = false
                            )
                        }
                    }
                    is LoginViewModel.LoginEffect.ServerErrorEffect -> {
                        fragment.renderState(result)
                        fragment.paymentViewModel.apply {
                            // Emits OpenIxnoTia and then clears loading, after the error state has
                            // already been rendered.
                            emitEvent(
                                LoginContainerViewModel.LoginEvent.OpenIxnoTia
                            )
                            setLoading(
                                value = false
                            )
                        }
                    }
                    else -> fragment.renderState(result)
                }
            }
        }
    }
}
