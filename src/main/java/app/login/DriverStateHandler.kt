/*
 * Single-argument callback that serves one of two owners, chosen by tag. With tag 0 it receives a
 * VehicleLoginViewModel.LoginViewState for a SelectVehicleFragment and acts on its login effect. A
 * confirmation shows a disconnect dialog, a success moves the container view model to
 * GetDriverState, and a server error emits OpenIxnoTia and clears loading. Any other effect only
 * refreshes the driver state. With any other tag it receives a callsign String for an
 * AddDriverDialog and removes it from that dialog's list.
 */
package app.login

import android.os.Bundle
import app.core.showDialog
import app.login.dialogs.AddDriverDialog
import app.login.dialogs.DisconnectConfirmationDialog
import app.login2.LoginContainerViewModel
import app.login2.LoginViewModel
import app.login2.VehicleLoginViewModel
import app.ui.list.BaseLayoutFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.ui.login.vm.AddDriverViewModel

class DriverStateHandler : Function1<Any?, Any?> {
    private val tag: Int
    private val owner: BaseLayoutFragment
    constructor(owner: BaseLayoutFragment, tag: Int) : super() {
        this.tag = tag
        this.owner = owner
    }

    override fun invoke(token: Any?): Any? {
        when (this.tag) {
            0 -> {
                val fragment = this.owner as SelectVehicleFragment
                val viewState: VehicleLoginViewModel.LoginViewState = token as VehicleLoginViewModel.LoginViewState
                val effect = viewState.content.loginResult
                // The driver state is refreshed before the dialog appears, and the dialog gets the
                // effect's message under ARG_MESSAGE, even if that message is null.
                if (effect is LoginViewModel.LoginEffect.ConfirmationEffect) {
                    fragment.setupDriverState(viewState)
                    val message: String? = (viewState.content.loginResult as LoginViewModel.LoginEffect.ConfirmationEffect).message
                    val dialog = DisconnectConfirmationDialog()
                    val arguments = Bundle()
                    arguments.putString("ARG_MESSAGE", message)
                    dialog.setArguments(arguments)
                    fragment.showDialog(dialog)
                    return Unit
                }
                // SuccessEffect is matched by equality rather than by type, and it skips
                // setupDriverState, so only the container state changes.
                if (effect == LoginViewModel.LoginEffect.SuccessEffect) {
                    fragment.paymentViewModel.setState(LoginContainerViewModel.LoginState.GetDriverState)
                    return Unit
                }
                // The driver state is refreshed first, and loading is switched off after the event
                // is emitted.
                if (effect is LoginViewModel.LoginEffect.ServerErrorEffect) {
                    fragment.setupDriverState(viewState)
                    val paymentViewModel = fragment.paymentViewModel
                    paymentViewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenIxnoTia)
                    paymentViewModel.setLoading(false)
                    return Unit
                }
                fragment.setupDriverState(viewState)
                return Unit
            }
            else -> {
                val dialog = this.owner as AddDriverDialog
                val callsign: String = token as String
                val viewModel = dialog.viewModel
                val callsigns = viewModel.callsigns
                // The same collection is posted back inside ScreenState.Success once the callsign
                // is removed, so observers get the updated list.
                callsigns.remove(callsign)
                viewModel.postState(ScreenState.Success(callsigns))
                return Unit
            }
        }
    }
}
