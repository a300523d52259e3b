/*
 * Runs a driver login request through the shared repository and posts the outcome to uiState as a
 * DriverSelectState.
 */
package app.login2

import app.login2.LoginViewModel.LoginResult.Error as ErrorResult
import app.login2.LoginViewModel.LoginResult.Success as SuccessResult
import app.repository.LoginByDriverCoroutine
import app.repository.LoginRepositoryHolder as RepositoryHolder
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto

/**
 * Выполняет запрос залогиниться в систему.
 * После запроса преобразует результат в [LoginByDriverViewModel.DriverSelectState] и помещает в [uiState].
 */
suspend fun DriverSelectViewModel.doLogin(dto: LoginDriverDto) {
    performLogin {
        val repository = RepositoryHolder.getInstance()
        // The request gets this view model's deviceIdLogin and the value that performLogin passes
        // into the lambda as its last argument.
        repository.executeRequest(
            LoginByDriverCoroutine(
                repository,
                dto,
                deviceIdLogin,
                it
            )
        )
    }.let {
        // On success the response is mapped into the state; on error the message and icon are
        // kept, along with whether a driver is currently selected.
        when (it) {
            is SuccessResult -> uiState.postValue(DriverSelectViewModel.DriverSelectState(mapLoginResponse(it.data)))
            is ErrorResult -> uiState.postValue(
                DriverSelectViewModel.DriverSelectState(
                    errorState(it.message, it.iconResId),
                    selectedDriver != null
                )
            )
        }
    }
}
