/*
 * Reacts to each DriverSelectState by its loginResult. A confirmation effect renders the state and
 * shows DisconnectConfirmationDialog with its message. Success and callsign effects move the
 * parent-scoped LoginContainerViewModel to GetDriverState or LoginByPassword without rendering. A
 * server error renders, opens IxnoTia and clears loading. Any other result, including none, is
 * only rendered.
 */
package app.login

import android.os.Bundle
import app.core.showDialog
import app.login.dialogs.DisconnectConfirmationDialog
import app.login2.DriverSelectViewModel
import app.login2.LoginContainerViewModel
import app.login2.LoginViewModel

class ViewStateObserver(private val fragment: SelectDriverFragment) :
    (DriverSelectViewModel.DriverSelectState) -> Unit {

    override fun invoke(recyclerViewObserver: DriverSelectViewModel.DriverSelectState) {

        val loginEffect = recyclerViewObserver.loginState.loginResult

        if (loginEffect is LoginViewModel.LoginEffect.ConfirmationEffect) {

            fragment.applyViewState(recyclerViewObserver)

            val message = loginEffect.message

            val dialog = DisconnectConfirmationDialog()
            // The message goes to the dialog under ARG_MESSAGE in its arguments bundle.
            val bundle = Bundle()
            bundle.putString("ARG_MESSAGE", message)
            dialog.arguments = bundle

            fragment.showDialog(dialog)

        } else if (loginEffect == LoginViewModel.LoginEffect.SuccessEffect) {
            fragment.paymentViewModel.setState(LoginContainerViewModel.LoginState.GetDriverState)
        } else if (loginEffect is DriverSelectViewModel.DriverEffect.CallsignEffect) {
            fragment.paymentViewModel.setState(
                LoginContainerViewModel.LoginState.LoginByPassword(loginEffect.callsign)
            )
        } else if (loginEffect is LoginViewModel.LoginEffect.ServerErrorEffect) {
            fragment.applyViewState(recyclerViewObserver)

            val viewModel = fragment.paymentViewModel
            viewModel.emitEvent(LoginContainerViewModel.LoginEvent.OpenIxnoTia)
            viewModel.setLoading(false)
        } else {
            fragment.applyViewState(recyclerViewObserver)
        }
    }
}
