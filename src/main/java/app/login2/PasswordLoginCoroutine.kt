package app.login2

import androidx.lifecycle.viewModelScope
import app.repository.LoginRepositoryProvider
import kotlinx.coroutines.launch

fun PasswordLoginViewModel.login(
    username: String,
    password: String
) = viewModelScope.launch {

    // The username is trimmed before sending but the password is passed unchanged; the token is
    // supplied by performLogin.
    when (val result = performLogin { token ->
        LoginRepositoryProvider.getInstance().login(username.trim(), password, token, loginFlag)
    }) {
        is SuccessResult -> {
            val newState = mapLoginResponse(result.data)
            uiState.i(LoginScreenState(newState))
        }
        is ErrorResult -> {
            val newState = errorState(this@login, result.message, result.iconResId)
            uiState.i(LoginScreenState(newState))
        }
    }
}
