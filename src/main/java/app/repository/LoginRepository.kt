/*
 * Signs the driver in and out against the server's auth API and keeps local state in step:
 * credentials and tokens in shared preferences, the driver record in the local database, the crash
 * reporter's user id and the shared auth state. login sends its request through executeRequest, so
 * handleLoginResponse stores tokens and the driver before login saves the credentials.
 * getLoginType and refreshToken update stored preferences from their responses, and logout clears
 * them after the server call. Results come back as RestResponse, except getRegistrationLink, which
 * returns a ScreenState.
 */
package app.repository

import app.common.getFormattedString
import app.common.isInstalledFromGooglePlay
import links.AppLinks
import app.core.AppPrefs
import app.core.AuthStateFlows
import app.core.CoordinatorHolder
import app.core.AppPrefs2
import app.injection2.ServiceContainer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.db.data.events.domain_actions.EventAction
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.GetLoginTypeResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RefreshTokenResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.RegistrationLinkResponse
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginStatus
import com.telsaria.taxi.mobile.driver.network.pojo.auth.enums.LoginType
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker
import providers.AppContext
import providers.ComponentHolder
import java.util.UUID

/**
 * Defaults bind to the app-wide API service and preference singletons; several methods below edit
 * AppPrefs stores directly, so passing other instances does not redirect those writes.
 */
class LoginRepository(
    val api: ServiceContainer = AppContext.getInstance().apiService,
    private val authPrefs: AppPrefs.AuthTokenStore = AppPrefs.AuthTokenStore,
    private val prefsEditorCache: AppPrefs.SingletonHolder = AppPrefs.SingletonHolder,
    private val sessionStore: AppPrefs = AppPrefs
) {

    /**
     * Steps run in order: server logout, local auth data cleared with the given flags, news
     * refreshed, then all notifications dismissed; an exception from an earlier step skips the
     * later ones.
     */
    suspend fun logout(hardLogout: Boolean, disableSystemPush: Boolean) {
        api.authApi().logout()
        sessionStore.clearAuthData(hardLogout, disableSystemPush)
        NewsRepositoryHolder.getNewsRepository().refreshNews()
        CoordinatorHolder.coordinator().eventChannel.send(EventAction.Notification.DismissAll)
    }

    suspend fun getLoginType(): RestResponse<GetLoginTypeResponse> {
        // On success with data, the response is adjusted in place and preferences are updated
        // before it is returned; a 401 error gets the localized server-error message.
        val result = RestManager.execute({ LoginTypeContinuation().invoke(this) }, api.authApi())
        if (result is RestResponse.Success) {
            (result.data as GetLoginTypeResponse?)?.let { loginTypeResponse ->
                if (!loginTypeResponse.steps.contains(LoginType.LOGIN_PASSWORD)) {
                    val editor = AppPrefs.AuthTokenStore.preferences.edit()
                    editor.remove("LOGIN")
                    editor.remove("PASSWORD")
                    editor.commit()
                }
                val controllerPhoneNumber = loginTypeResponse.controllerPhoneNumber
                // A null controller number leaves any stored CONTROLLER_NUMBER as it was.
                if (controllerPhoneNumber != null) {
                    val editor = AppPrefs.SettingsStore.preferences.edit()
                    editor.putString("CONTROLLER_NUMBER", controllerPhoneNumber)
                    editor.commit()
                }
                // For Play installs, a null or blank applicationLink is replaced with the default
                // driver app link.
                if (isInstalledFromGooglePlay()) {
                    val link = loginTypeResponse.applicationLink
                    if (link.isNullOrBlank()) {
                        loginTypeResponse.applicationLink = AppLinks.driverApp.url
                    }
                }
            }
        } else if (result is RestResponse.Error && result.code == 401) {
            return RestResponse.Error(result.code, getFormattedString(resId = R.string.loginFragment_serverError))
        }
        return result

    }

    suspend fun getRegistrationLink(deviceId: String): ScreenState {
        val result = RestManager.execute({ RegistrationLinkLambda(deviceId).invoke(this) }, api.authApi())
        // An error keeps its code and message, a result that is neither an error nor a success
        // with data becomes Error(-1, null), and otherwise the link's url is the payload.
        when {
            result is RestResponse.Error -> return ScreenState.Error(
                result.code,
                result.message
            )

            result !is RestResponse.Success || result.data == null -> return ScreenState.Error(-1, null)

            else -> return ScreenState.Success((result.data as RegistrationLinkResponse).url)
        }

    }

    suspend fun login(
        login: String,
        password: String,
        pushToken: String,
        securityServer: Boolean
    ): RestResponse<LoginResponse> {
        // Going through executeRequest means tokens, the driver record and the auth state are
        // handled before the credential logic below runs.
        val loginResponse = executeRequest {
            PasswordLoginRunner(this, password, login, pushToken, securityServer).run()
        }

        if (loginResponse is RestResponse.Success) {
            val data = loginResponse.data as LoginResponse?
            if (data != null) {
                // Credentials are copied onto the response for every status but saved only on
                // SUCCESS, each key in its own committed edit.
                data.login = login
                data.password = password
                if (data.loginStatus == LoginStatus.SUCCESS) {
                    val loginEditor = authPrefs.preferences.edit()
                    loginEditor.putString("LOGIN", login)
                    loginEditor.commit()
                    val passwordEditor = authPrefs.preferences.edit()
                    passwordEditor.putString("PASSWORD", password)
                    passwordEditor.commit()
                }
            }
        }
        return loginResponse
    }

    /**
     * The block's success data must be a LoginResponse or null, because the handler casts it and
     * any other type throws ClassCastException.
     */
    suspend fun <T> executeRequest(block: suspend () -> RestResponse<T>): RestResponse<T> {
        val response = block()
        return handleLoginResponse(response)
    }

    suspend fun <T> handleLoginResponse(response: RestResponse<T>): RestResponse<T> {
        when (response) {
            is RestResponse.Success -> {
                // If data, the access token or the refresh token is missing, the response returns
                // untouched and nothing is stored.
                val loginResponse = response.data as LoginResponse? ?: return response
                val accessToken = loginResponse.accessToken ?: return response
                val refreshToken = loginResponse.refreshToken ?: return response
                // Tokens are saved whenever both are present; this flag, true only for SUCCESS, is
                // passed along with them.
                val successful = loginResponse.loginStatus == LoginStatus.SUCCESS

                authPrefs.saveTokens(accessToken, refreshToken, successful)

                loginResponse.driver?.let { driver ->
                    LogMasker.log("Update driver ID in prefs")
                    val driverId = driver.id
                    val editor = AppPrefs.preferences.edit()
                    editor.putString("DRIVER_ID", driverId.toString())
                    editor.commit()
                    // Tag crash reports with the stored driver ID
                    val storedDriverId = AppPrefs.preferences.getString("DRIVER_ID", null)
                    FirebaseCrashlytics.getInstance().setUserId(
                        (if (!storedDriverId.isNullOrBlank()) UUID.fromString(storedDriverId) else null).toString()
                    )
                    // The driver gets one execution status: the id stored under INITIATING_STATUS
                    // in AppPrefs2, falling back to the configured initiating status id, resolved
                    // by IdEnum.getById; an unknown id makes the !! throw.
                    ComponentHolder.getComponent().database.driverDao().insert(
                        Driver(
                            driver.id,
                            driver.name,
                            arrayListOf(
                                DriverExecutionStatus(
                                    IdEnum.getById(
                                        DriverStatus::class.java,
                                        AppPrefs2.getPreferences().getString(
                                            "INITIATING_STATUS",
                                            ComponentHolder.getComponent().configuration().driver.initiatingStatus
                                                .id
                                        )
                                    )!! as DriverStatus
                                )
                            ),
                            driver.callsign,
                            driver.vehicle,
                            profile = driver.profile
                        )
                    )
                }

                // Only a SUCCESS status marks the app authorized, although tokens were already
                // saved above for any status.
                if (successful) {
                    AuthStateFlows.authState.postValue(AuthStateFlows.AuthState.AUTHORIZED)
                }

                // An update-required status on a Play install gets the default driver app link
                // when the server sent none, as getLoginType does.
                if (loginResponse.loginStatus == LoginStatus.LOGIN_ERROR_UPDATE &&
                    isInstalledFromGooglePlay()
                ) {
                    val applicationLink = loginResponse.applicationLink
                    if (applicationLink.isNullOrBlank()) {
                        loginResponse.applicationLink = AppLinks.driverApp.url
                    }
                }

                return response
            }

            is RestResponse.Error -> {
                // Only 401 is rewritten, keeping the code but replacing the message; other errors
                // pass through unchanged.
                if (response.code == 401) {
                    return RestResponse.Error(
                        response.code,
                        getFormattedString(resId = R.string.loginFragment_serverError)
                    )
                }
            }
        }
        return response
    }

    suspend fun sendNotificationRequest(
        token: String,
        auth: String,
        p256dh: List<String>
    ): RestResponse<*> {
        val result = RestManager.execute({ QuickActivationCoroutine(auth, token, p256dh).invoke(this) }, api.authApi())
        // A success without a body becomes Success(Unit), so callers can treat every Success as
        // carrying data.
        if (result is RestResponse.Success && result.data == null) {
            return RestResponse.Success(Unit)
        } else {
            return result
        }
    }


    suspend fun refreshToken(): RestResponse<RefreshTokenResponse> {
        // Without a stored refresh token, no request is made and Error(0) is returned.
        authPrefs.preferences.getString("REFRESH_TOKEN", null) ?: return RestResponse.Error(0)
        val result = RestManager.execute({ tokenRefresh(this) }, api.authApi())
        if (result is RestResponse.Success && result.data != null) {
            // The new pair is saved with the stored LOGIN_IS_SUCCESS flag (false if absent), then
            // the app is marked authorized; failures leave tokens and auth state unchanged.
            authPrefs.saveTokens(
                (result.data as RefreshTokenResponse).accessToken,
                (result.data as RefreshTokenResponse).refreshToken,
                AppPrefs.AuthTokenStore.preferences.getBoolean("LOGIN_IS_SUCCESS", false)
            )
            AuthStateFlows.authState.postValue(AuthStateFlows.AuthState.AUTHORIZED)
        }
        return result
    }
}
