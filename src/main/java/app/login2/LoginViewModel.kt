/*
 * Holds the login flow shared by the login screens. performLogin checks time sync, fetches the
 * messaging token and runs the caller's request, folding each failure it checks into a
 * LoginResult.Error with a message and icon. Subclasses turn a LoginResult.Success into a UiState
 * through mapLoginResponse, whose loginResult carries a LoginEffect, and build the other screens
 * with errorState, idleState and loadingState. UiState defaults hide every button and the error,
 * so each builder sets only what it shows.
 */
package app.login2

import app.common.getFormattedString
import app.repository.TimeSyncRepositoryHolder
import app.repository.TimeSyncRepository
import app.repository.LoginRepositoryHolder
import app.repository.StartupListener
import app.viewmodel.BaseViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginStatus
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class LoginViewModel : BaseViewModel() {

    var deviceIdLogin: Boolean = false

    sealed class LoginResult {
        data class Success(val data: LoginResponse) : LoginResult()
        data class Error(val message: String, val iconResId: Int) : LoginResult()
    }

    /**
     * Error screen with the settings, login, device id and controller call buttons shown; loading
     * stays false.
     */
    fun errorState(message: String, iconResId: Int): UiState =
        UiState(
            settingsButtonVisible = true,
            loginButtonVisible = true,
            deviceIdVisible = true,
            callControllerButtonVisible = true,
            errorVisible = true,
            errorMessage = message,
            errorIconResId = iconResId
        )

    /**
     * Complete render state of a login screen; every flag defaults to false or hidden, and the
     * icon defaults to the connection-error drawable.
     */
    data class UiState(
        val loginResult: LoginEffect? = null,

        val loading: Boolean = false,

        val settingsButtonVisible: Boolean = false,

        val loginButtonVisible: Boolean = false,

        val updateButtonVisible: Boolean = false,

        val stripeRegistrationButtonVisible: Boolean = false,

        val updateApplicationLink: String? = null,

        val payDebtButtonVisible: Boolean = false,

        val deviceIdVisible: Boolean = false,

        val callControllerButtonVisible: Boolean = false,

        val errorVisible: Boolean = false,

        val errorMessage: String = "",

        val errorIconResId: Int = R.drawable.ic_login_error_connection,
    )

    /**
     * Open rather than sealed so subclasses add their own effects, as the device-id and
     * driver-select view models do.
     */
    open class LoginEffect {
        object SuccessEffect : LoginEffect()
        class ConfirmationEffect(
            val message: String?
        ) : LoginEffect()
        object ServerErrorEffect : LoginEffect()
        class SelectVehicleEffect(
            val vehicles: ArrayList<LoginVehicleDto>,
            val qrCodeAvailable: Boolean,
            val login: String?,
            val password: String?
        ) : LoginEffect()
    }

    /**
     * Sets only the loading flag, so every button and the error stay hidden.
     */
    fun idleState(): UiState =
        UiState(loading = true)

    /**
     * Keeps loading false and shows the login button and device id, the state from which a login
     * can be started.
     */
    fun loadingState(): UiState =
        UiState(loginButtonVisible = true, deviceIdVisible = true)

    /**
     * Steps run in order and the first failure returns: time sync, then the token, then block.
     * block gets the token and returns the raw REST response; only a Success with non-null data
     * becomes LoginResult.Success.
     */
    suspend fun performLogin(block: suspend (String) -> RestResponse<LoginResponse>): LoginResult {
        // Any sync state other than Synced ends the login with a network error before any request
        // is made.
        when ((TimeSyncRepositoryHolder.lazyValue.value as TimeSyncRepository).syncTime()) {
            is TimeSyncRepository.TimeProviderSyncState.Synced -> Unit

            else -> {
                return LoginResult.Error(
                    message = R.string.networkError.getFormattedString(),
                    iconResId = R.drawable.ic_login_error_connection
                )
            }
        }

        // resolves the auth repository before the messaging token is requested
        LoginRepositoryHolder.getInstance()
        // Suspends until the messaging token task completes. The token is the string that block
        // receives; a failed token fetch is shown as a network error.
        val marker = suspendCancellableCoroutine<String?> { continuation ->
            FirebaseMessaging.getInstance().token.addOnCompleteListener(StartupListener(continuation))
        } ?: return LoginResult.Error(
            message = R.string.networkError.getFormattedString(),
            iconResId = R.drawable.ic_login_error_connection
        )

        val rest = block(marker)

        return when (rest) {
            is RestResponse.Error -> {
                // A missing server message falls back to the generic network error text.
                LoginResult.Error(
                    message = rest.message ?: R.string.networkError.getFormattedString(),
                    iconResId = R.drawable.ic_login_error_connection
                )
            }
            is RestResponse.Success -> {
                val data = rest.data
                // A successful call with an empty body is shown as a server error with
                // ic_login_error_shift instead of the connection icon.
                if (data == null) {
                    LoginResult.Error(
                        message = R.string.serverError.getFormattedString(),
                        iconResId = R.drawable.ic_login_error_shift
                    )
                } else {
                    LoginResult.Success(data = data)
                }
            }
        }
    }

    /**
     * SUCCESS, SELECT_VEHICLE and CONFIRMATION_REQUIRED carry an effect,
     * LOGIN_ERROR_STRIPE_CONNECT shows the Stripe button with a server-error effect, and every
     * other status, including null, becomes an error screen.
     */
    open fun mapLoginResponse(loginResponse: LoginResponse): UiState {
        return when (loginResponse.loginStatus) {
            LoginStatus.SUCCESS -> {
                UiState(
                    loginResult = LoginEffect.SuccessEffect
                )
            }
            LoginStatus.SELECT_VEHICLE -> {
                // A null vehicle list becomes an empty one, so the effect always holds a list.
                UiState(
                    loginResult = LoginEffect.SelectVehicleEffect(
                        vehicles = loginResponse.vehicles ?: ArrayList(),
                        qrCodeAvailable = loginResponse.qrCodeAvailable,
                        login = loginResponse.login,
                        password = loginResponse.password
                    )
                )
            }
            LoginStatus.LOGIN_ERROR_STRIPE_CONNECT -> {
                UiState(
                    loginResult = LoginEffect.ServerErrorEffect,
                    loginButtonVisible = true,
                    stripeRegistrationButtonVisible = true,
                    deviceIdVisible = true,
                    errorVisible = true,
                    errorMessage = loginResponse.message ?: R.string.loginFragment_serverError.getFormattedString()
                )
            }
            LoginStatus.CONFIRMATION_REQUIRED -> {
                UiState(
                    loginResult = LoginEffect.ConfirmationEffect(
                        message = loginResponse.message
                    ),
                    loginButtonVisible = true,
                    deviceIdVisible = true
                )
            }
            else -> {
                // Example: LOGIN_ERROR_UPDATE hides the login button and shows the update button
                // with applicationLink; LOGIN_ERROR_DRIVER_HAS_DEBT keeps the login button and
                // adds the pay-debt button. A null status takes the connection icon.
                UiState(
                    settingsButtonVisible = true,
                    loginButtonVisible = loginResponse.loginStatus != LoginStatus.LOGIN_ERROR_UPDATE,
                    updateButtonVisible = loginResponse.loginStatus == LoginStatus.LOGIN_ERROR_UPDATE,
                    updateApplicationLink = loginResponse.applicationLink,
                    payDebtButtonVisible = loginResponse.loginStatus == LoginStatus.LOGIN_ERROR_DRIVER_HAS_DEBT,
                    deviceIdVisible = true,
                    callControllerButtonVisible = true,
                    errorVisible = true,
                    errorMessage = loginResponse.message ?: R.string.networkError.getFormattedString(),
                    errorIconResId = loginResponse.loginStatus?.getStatusIconResId() ?: R.drawable.ic_login_error_connection,
                )
            }
        }
    }
}
