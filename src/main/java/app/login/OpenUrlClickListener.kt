/*
 * Debounced click handler for the registration button that emits OpenRegistration on the
 * parent-scoped view model. The URL comes from the state captured when the listener was built, and
 * BaseLoginFragment attaches it only when that URL is non-null.
 */
package app.login

import android.view.View
import app.login2.LoginContainerViewModel
import app.ui.list.DebouncedClickListener

class OpenUrlClickListener(
    private val fragment: BaseLoginFragment,
    private val state: LoginContainerViewModel.RegistrationButtonUiState
) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {

        val viewModel = fragment.paymentViewModel

        viewModel.emitEvent(
            LoginContainerViewModel.LoginEvent.OpenRegistration(
                state.registrationUrl!!
            )
        )
    }
}
