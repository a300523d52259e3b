package app.login2

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

class ObserveRegistrationButton(private val viewModel: LoginContainerViewModel) {

    suspend operator fun invoke() {
        // The button is visible only while an error message exists during password login or quick
        // activation; the message itself is the link.
        viewModel.mutableErrorMessage.combine(viewModel.mutableState) { errorMessage, state ->
            LoginContainerViewModel.RegistrationButtonUiState(
                isRegistrationButtonVisible = errorMessage != null && (state is LoginContainerViewModel.LoginState.LoginByPassword || state is LoginContainerViewModel.LoginState.QuickActivation),
                registrationLink = errorMessage
            )
        }.collectLatest { registrationButton ->
            viewModel.mutableRegistrationButton.emit(registrationButton)
        }
    }
}
