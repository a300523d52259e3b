/*
 * Stand-in: the sign-up form's view model, view state and button state of a Stripe Link build newer than
 * the served 20.47.3 (no served Stripe artifact holds them). The Stripe branch (kind 0) of
 * app.ui.callbacks.MultiCaseLambda reads the fields and swaps the state.
 */
package app.ui.callbacks

import app.signup.SignUpState
import kotlinx.coroutines.flow.MutableStateFlow

class SignUpViewModel(
    val emailField: Field,
    val passwordField: Field,
    val phoneField: Field,
    initialState: SignUpViewState,
) {
    val errorState = MutableStateFlow<Throwable?>(null)
    val state = MutableStateFlow(initialState)

    // The request-access button is enabled once the email, password and phone are all filled in.
    fun buttonsFor(email: String, password: String, phone: String, inputOptions: Any?): ButtonsState =
        ButtonsState(enabled = email.isNotBlank() && password.isNotBlank() && phone.isNotBlank())

    class Field(val read: () -> Any?)
}

data class SignUpViewState(val button: ButtonsState, val state: SignUpState, val inputOptions: Any?)

data class ButtonsState(val enabled: Boolean)
