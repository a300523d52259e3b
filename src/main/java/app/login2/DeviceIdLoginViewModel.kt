/*
 * Runs a login keyed to the device and posts its outcome to uiState. Construction either starts
 * the login at once or posts the state with the login button shown. doLogin goes through the
 * shared performLogin and maps a success through the overridden mapLoginResponse, which can send
 * the user to password login instead of the shared mapping.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.LoginByDeviceIdLambda
import app.repository.LoginRepositoryHolder
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginStatus
import kotlinx.coroutines.launch

class DeviceIdLoginViewModel(
    withLogin: Boolean,
    passwordLoginAllowed: Boolean,
) : LoginViewModel() {

    val uiState = MutableLiveData<UiState>()
    private val passwordLoginAllowed = passwordLoginAllowed

    sealed class DeviceIdLoginEffect : LoginEffect() {
        data object LoginByPassword : DeviceIdLoginEffect()
    }

    init {
        if (withLogin) {
            doLogin()
        } else {
            uiState.postValue(loadingState())
        }
    }

    /**
     * Runs in viewModelScope, so a pending login is cancelled with the view model; the repository
     * request gets the messaging token from performLogin and the inherited deviceIdLogin flag.
     */
    fun doLogin() {
            viewModelScope.launch {
                when (val result = performLogin { lastToken ->
                    val repository = LoginRepositoryHolder.getInstance()
                    repository.executeRequest(
                        LoginByDeviceIdLambda(repository, lastToken, deviceIdLogin)
                    )
                }) {
                    is LoginResult.Success -> {
                        uiState.postValue(mapLoginResponse(result.data))
                    }

                    is LoginResult.Error -> {
                        uiState.postValue(
                            errorState(
                                message = result.message,
                                iconResId = result.iconResId
                            )
                        )
                    }
                }
            }
    }

    override fun mapLoginResponse(loginResponse: LoginResponse): UiState {
        if (passwordLoginAllowed) {
            // A null status also counts as not in the list. Example: with password login allowed,
            // CONFIRMATION_REQUIRED yields LoginByPassword instead of the base ConfirmationEffect,
            // while SUCCESS still reaches the base mapping.
            if (loginResponse.loginStatus !in listOf(
                    LoginStatus.SUCCESS,
                    LoginStatus.LOGIN_ERROR_UPDATE,
                    LoginStatus.LOGIN_ERROR_DRIVER_HAS_DEBT,
                    LoginStatus.SELECT_VEHICLE
                )) {
                return UiState(
                    loginResult = DeviceIdLoginEffect.LoginByPassword
                )
            }
        }

        return super.mapLoginResponse(loginResponse)
    }
}
