package app.login2

import app.login2.BaseLoginViewModel.LoginResult.ErrorResult
import app.login2.BaseLoginViewModel.LoginResult.SuccessResult
import app.repository.LoginByDriverCoroutine
import app.repository.RepositoryHolder
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto

/**
 * Выполняет запрос залогиниться в систему.
 * После запроса преобразует результат в [LoginByDriverViewModel.DriverSelectState] и помещает в [uiState].
 */
suspend fun LoginByDriverViewModel.doLogin(dto: LoginDriverDto) {
    // The lambda's argument is passed to the request together with the remember-me flag.
    performLogin {
        val repository = RepositoryHolder.getInstance()
        repository.executeRequest(
            LoginByDriverCoroutine(
                repository,
                dto,
                rememberMe,
                it
            )
        )
    }.let {
        // On error the error text and icon are kept, and the flag is true only when a driver is
        // already selected.
        when (it) {
            is SuccessResult -> uiState.i(LoginByDriverViewModel.DriverSelectState(mapLoginResponse(it.data)))
            is ErrorResult -> uiState.i(
                LoginByDriverViewModel.DriverSelectState(
                    errorState(it.message, it.iconResId),
                    selectedDriver != null
                )
            )
        }
    }
}
