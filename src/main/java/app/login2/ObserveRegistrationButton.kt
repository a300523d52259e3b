/*
 * Combines the view model's error-message and state flows into a registration button state,
 * visible only when a message is present and the state is LoginByPassword or QuickActivation, and
 * emits each result.
 */
package app.login2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ObserveRegistrationButton(private val viewModel: LoginContainerViewModel) {

    suspend operator fun invoke() {
        viewModel._errorMessage.combine(viewModel._state) { errorMessage, state ->
            LoginContainerViewModel.RegistrationButtonUiState(
                visible = errorMessage != null && (state is LoginContainerViewModel.LoginState.LoginByPassword || state is LoginContainerViewModel.LoginState.QuickActivation),
                registrationUrl = errorMessage
            )
        }.collectLatest { registrationButton ->
            viewModel._registrationButton.emit(registrationButton)
        }
    }
}
