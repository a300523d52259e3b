/*
 * Fetches the server's allowed login types, picks one login step from them and publishes the
 * result as an immutable UiState through LiveData for the login screen. The work runs in
 * viewModelScope: loadLoginTypes calls the login repository, maps the returned set of types to a
 * LoginStep by a fixed priority, then fetches the registration link only when registration is
 * allowed. Each outcome, including every failure, replaces the whole UiState, so the observer sees
 * one complete snapshot at a time.
 */
package app.login2

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.common.getFormattedString
import app.repository.LoginRepositoryHolder

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

import java.util.ArrayList

import kotlinx.coroutines.launch

class LoginStepsViewModel(private val deviceId: String) : ViewModel() {

    /**
     * Each subtype is one screen the login flow can go to; the flags on SelectDriver and
     * LoginByDeviceId tell that screen whether a password login is also offered.
     */
    sealed class LoginStep {
        data class UpdateRequired(val message: String?, val appLink: String?) : LoginStep()
        data class SelectDriver(
            val drivers: ArrayList<LoginDriverDto>,
            val loginWithPassword: Boolean
        ) : LoginStep()
        data class LoginByDeviceId(val loginByPasswordAllowed: Boolean) : LoginStep()
        object LoginByPassword : LoginStep()
        object QuickActivation : LoginStep()
    }

    /**
     * Each post builds a new instance, so any field not passed falls back to these defaults; a
     * successful result therefore hides the error and all four buttons.
     */
    data class UiState(
        val loading: Boolean = false,
        val loginStep: LoginStep? = null,
        val registrationUrl: String? = null,
        val settingsButtonVisible: Boolean = false,
        val loginButtonVisible: Boolean = false,
        val deviceIdVisible: Boolean = false,
        val callControllerButtonVisible: Boolean = false,
        val errorVisible: Boolean = false,
        val errorMessage: String = "",
        @DrawableRes val errorIconResId: Int = R.drawable.ic_login_error_connection
    )

    /**
     * Written only with postValue, so values reach observers on the main thread, and if several
     * posts land before dispatch only the last is delivered.
     */
    val uiState = MutableLiveData<UiState>()

    init {
        /**
         * Passing false skips the loading snapshot, so uiState holds no value until the first
         * request completes.
         */
        loadLoginTypes(isFirstLoading = false)
    }

    /**
     * Returns null when registration is disallowed, when the repository result is not Success, or
     * when its data is not a String; a failed link request shows no error.
     */
    private suspend fun getRegistrationUrl(isDriverRegistrationAllowed: Boolean): String? {
        if (!isDriverRegistrationAllowed) return null
        val result = LoginRepositoryHolder.getInstance().getRegistrationLink(deviceId)
        return (result as? ScreenState.Success<*>)?.data as? String
    }

    /**
     * Can be called again to retry; true posts a loading snapshot first so the screen can show
     * progress before the request returns.
     */
    fun loadLoginTypes(isFirstLoading: Boolean) {
        if (isFirstLoading) {
            uiState.postValue(UiState(loading = true))
        }
        viewModelScope.launch {
            val loginTypeResponse = LoginRepositoryHolder.getInstance().getLoginType()
            when (loginTypeResponse) {
                is RestResponse.Success -> {
                    val data = loginTypeResponse.data
                    // A success with no body is shown as a server error, with the shift icon and
                    // all four recovery buttons.
                    if (data == null) {
                        uiState.postValue(
                            UiState(
                                loading = false,
                                errorVisible = true,
                                errorMessage = getFormattedString(resId = R.string.serverError),
                                errorIconResId = R.drawable.ic_login_error_shift,
                                callControllerButtonVisible = true,
                                deviceIdVisible = true,
                                loginButtonVisible = true,
                                settingsButtonVisible = true,
                            )
                        )
                        return@launch
                    }
                    // The checks run in priority order and the first match wins: steps {DEVICE_ID,
                    // LOGIN_PASSWORD} give LoginByDeviceId(true), and {LOGIN_PASSWORD,
                    // SELECT_DRIVER} give SelectDriver with loginWithPassword true.
                    val next = when {
                        data.steps.contains(LoginType.UPDATE_APPLICATION) -> {
                            LoginStep.UpdateRequired(data.message, data.applicationLink)
                        }
                        data.steps.contains(LoginType.DEVICE_ID) -> {
                            LoginStep.LoginByDeviceId(
                                loginByPasswordAllowed =
                                    data.steps.contains(LoginType.LOGIN_PASSWORD)
                            )
                        }
                        data.steps.contains(LoginType.LOGIN_PASSWORD) -> {
                            if (data.steps.contains(LoginType.SELECT_DRIVER)) {
                                LoginStep.SelectDriver(
                                    ArrayList(data.drivers!!),
                                    loginWithPassword = true
                                )
                            } else {
                                LoginStep.LoginByPassword
                            }
                        }
                        // Reached only when LOGIN_PASSWORD is absent, so driver selection here
                        // goes ahead without a password.
                        data.steps.contains(LoginType.SELECT_DRIVER) -> {
                            LoginStep.SelectDriver(ArrayList(data.drivers!!), loginWithPassword = false)
                        }
                        data.steps.contains(LoginType.QUICK_ACTIVATION) -> {
                            LoginStep.QuickActivation
                        }
                        else -> null
                    }
                    // A set with no recognised type leaves no login path to choose, so it is shown
                    // as a setup error.
                    if (next == null) {
                        uiState.postValue(
                            UiState(
                                loading = false,
                                errorVisible = true,
                                errorMessage = getFormattedString(resId = R.string.loginFragment_loginTypeError),
                                errorIconResId = R.drawable.ic_login_error_setup,
                                callControllerButtonVisible = true,
                                deviceIdVisible = true,
                                loginButtonVisible = true,
                                settingsButtonVisible = true,
                            )
                        )
                        return@launch
                    }
                    // Fetched after the step is known and before posting, so the success snapshot
                    // waits for this second request.
                    val registrationLink =
                        getRegistrationUrl(data.allowDriverRegistration)
                    uiState.postValue(
                        UiState(
                            loading = false,
                            loginStep = next,
                            registrationUrl = registrationLink
                        )
                    )
                }
                is RestResponse.Error -> {
                    // The server's message is preferred; the generic network error text is used
                    // only when that message is null.
                    val error = loginTypeResponse.message ?: getFormattedString(resId = R.string.networkError)
                    uiState.postValue(
                        UiState(
                            loading = false,
                            errorVisible = true,
                            errorMessage = error,
                            errorIconResId = R.drawable.ic_login_error_connection,
                            callControllerButtonVisible = true,
                            deviceIdVisible = true,
                            loginButtonVisible = true,
                            settingsButtonVisible = true,
                        )
                    )
                }
            }
        }
    }
}
