/*
 * Holds the login screen's state for the UI as flows: the current step, the loading flag, one-off
 * navigation events and the registration button. Its constructor flags pick the first step. When
 * updateRequired is set, the screen goes straight to UpdateRequired. Otherwise loading turns on,
 * and a stored LOGIN_IS_SUCCESS preference picks GetDriverState or LoginSteps. Other login code
 * then moves the screen forward through setState, setLoading and emitEvent. The launchWithLoading
 * extension wraps work in the loading flag.
 */
package app.login2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginContainerViewModel(
    private val qrAvailable: Boolean,
    private val autoUpdate: Boolean,
    val updateRequired: Boolean
) : ViewModel() {

    sealed class LoginEvent {
        data object OpenSettings : LoginEvent()
        data object OpenMain : LoginEvent()
        /**
         * Without an explicit key, every instance carries the same fixed request key, so two
         * default instances are equal.
         */
        data class OpenPayBalance(val requestKey: String = "PAY_BALANCE_SUCCESS_REQUEST_KEY") : LoginEvent()
        data object OpenIxnoTia : LoginEvent()
        data class OpenRegistration(val registrationUrl: String) : LoginEvent()
        data object ShowPayBalanceError : LoginEvent()
        data object OnBackPressed : LoginEvent()
    }

    data class RegistrationButtonUiState(
        val visible: Boolean,
        val registrationUrl: String?
    )

    sealed class LoginState {
        data object Splash : LoginState()
        data object LoginSteps : LoginState()
        data object GetDriverState : LoginState()
        data class LoginByDeviceId(val loginByPasswordAllowed: Boolean, val autoLogin: Boolean) : LoginState()
        data class LoginByPassword(val callsign: String?) : LoginState()
        data class SelectDriver(val drivers: List<LoginDriverDto>, val loginWithPassword: Boolean) : LoginState()
        data class SelectVehicle(val vehicles: List<LoginVehicleDto>, val qrAvailable: Boolean, val login: String?, val password: String?) : LoginState()
        data object QuickActivation : LoginState()
        data class UpdateRequired(val autoUpdate: Boolean, val message: String?, val appLink: String?) : LoginState()
    }

    /**
     * The mutable flow is public, so it can be written directly as well as through setState.
     */
    val _state = MutableStateFlow<LoginState>(LoginState.Splash)
    val state: StateFlow<LoginState> = _state

    private val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading

    /**
     * With no replay or buffer, emit waits for active collectors, and an event emitted while
     * nobody collects is lost.
     */
    private val _events = MutableSharedFlow<LoginEvent>()
    val events: SharedFlow<LoginEvent> = _events

    val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Starts hidden with no URL.
     */
    val _registrationButton = MutableStateFlow(
        RegistrationButtonUiState(
            visible = false,
            registrationUrl = null
        )
    )
    val registrationButton: StateFlow<RegistrationButtonUiState> = _registrationButton

    fun emitEvent(event: LoginEvent) {
        // Emitting inside viewModelScope lets callers outside a coroutine send events. Events
        // launched this way may be delivered after the call returns.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    fun setLoading(value: Boolean) {
        _loading.value = value
    }

    fun setState(value: LoginState) {
        _state.value = value
    }

    // Without an explicit value the auto-update flag given to the view model is used
    fun showUpdateRequired(
        autoUpdate: Boolean? = null,
        message: String? = null,
        appLink: String? = null
    ) {
        setState(
            LoginState.UpdateRequired(
                autoUpdate = autoUpdate ?: this.autoUpdate,
                message = message,
                appLink = appLink
            )
        )
        // Turns off any loading flag already set, so the update screen does not show progress.
        setLoading(false)
    }

    init {
        viewModelScope.launch {
            // Runs in its own coroutine, so init goes on to choose the first step without waiting
            // for it.
            ObserveRegistrationButton(this@LoginContainerViewModel)()
        }
        if (updateRequired) {
            showUpdateRequired(autoUpdate)
        } else {
            // Loading is left on here for the code handling the chosen step to clear.
            setLoading(true)
            // With false as the default, a missing key is read as no earlier successful login, so
            // the screen starts at LoginSteps.
            if (AppPrefs.AuthTokenStore.preferences.getBoolean("LOGIN_IS_SUCCESS", false)) {
                setState(LoginState.GetDriverState)
            } else {
                setState(LoginState.LoginSteps)
            }
        }
    }

}
