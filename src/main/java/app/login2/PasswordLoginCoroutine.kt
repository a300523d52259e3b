/*
 * Logs in on the view model's scope: performLogin supplies a token to the repository call, and
 * either result is turned into a new screen state and posted to uiState.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import app.login2.LoginScreenViewModel.LoginScreenState
import app.login2.LoginViewModel.LoginResult.Error as ErrorResult
import app.login2.LoginViewModel.LoginResult.Success as SuccessResult
import app.repository.LoginRepositoryHolder
import kotlinx.coroutines.launch

fun LoginScreenViewModel.login(
    username: String,
    password: String
) = viewModelScope.launch {

    // Only the username is trimmed; the password is sent exactly as typed.
    when (val result = performLogin { token ->
        LoginRepositoryHolder.getInstance().login(username.trim(), password, token, deviceIdLogin)
    }) {
        is SuccessResult -> {
            val newState = mapLoginResponse(result.data)
            uiState.postValue(LoginScreenState(newState, null, null, null, 62))
        }
        is ErrorResult -> {
            val newState = errorState(result.message, result.iconResId)
            uiState.postValue(LoginScreenState(newState, null, null, null, 62))
        }
    }
}
