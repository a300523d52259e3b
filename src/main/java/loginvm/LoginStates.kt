package loginvm

import app.login2.LoginViewModel

/**
 * The login screen's two resting states: idle offers the login button and the device id, loading
 * shows the progress while a request runs.
 */
object LoginStates {
    fun idle() = LoginViewModel.UiState(loginButtonVisible = true, deviceIdVisible = true)

    fun loading() = LoginViewModel.UiState(loading = true)
}
