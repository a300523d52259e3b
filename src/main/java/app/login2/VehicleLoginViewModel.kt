/*
 * Drives the vehicle-selection step of driver login and exposes the screen through a LiveData of
 * LoginViewState. Construction picks the starting point: a single vehicle starts a login at once,
 * otherwise the first assigned vehicle is preselected and the picker state is posted. doLogin
 * posts a busy idle state, then inside viewModelScope runs either a password login or a device
 * login through the shared repository, and posts the mapped response or an error. Scanned QR text
 * is parsed as a UUID and passed to doLogin, and showError clears that stored UUID.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginVehicleDto
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R

import app.repository.LoginRepositoryHolder as RepositoryHolder
import app.repository.LoginByPasswordCoroutine
import app.repository.loginByDeviceWithVehicle
import app.common.getFormattedString
import logging.LogMasker

import kotlinx.coroutines.launch

import java.util.UUID

class VehicleLoginViewModel(
    private val login: String?,
    private val password: String?,
    vehicles: ArrayList<LoginVehicleDto>,
    private val qrLogin: Boolean
) :
    LoginViewModel() {

    var selectedUuid: UUID? = null

    /**
     * Sorted once at construction by LoginVehicleComparator, and every selectedIndex sent to the
     * view is a position in this sorted list.
     */
    val vehicles = vehicles.sortedWith(LoginVehicleComparator<LoginVehicleDto>())

    @get:JvmName("loginViewState")
    @Suppress("VIRTUAL_MEMBER_HIDDEN") val state = MutableLiveData<LoginViewState>()
    var selectedVehicle: LoginVehicleDto? = null

    init {
        // Here vehicles is the constructor parameter, which shadows the sorted property, so the
        // choice below reads the unsorted list.
        when (vehicles.size) {
            1 -> {
                vehicles.first().let { vehicle ->
                    selectedVehicle = vehicle
                    // selectedUuid was just set to null, so at construction this calls doLogin
                    // with the vehicle and no UUID.
                    selectedUuid?.let { doLogin(null, it) } ?: doLogin(vehicle, null)
                }
            }
            else -> {
                // With zero vehicles, or none assigned, this stays null, so the posted state is
                // disabled with selectedIndex -1.
                selectedVehicle = vehicles.firstOrNull { it.assigned }
                updateState()
            }
        }
    }

    fun updateState() {
        // Log in (with the picked vehicle) is offered unless a QR login has no vehicles to pick.
        val content = UiState(loginButtonVisible = !qrLogin || this.vehicles.isNotEmpty())
        state.postValue(
            LoginViewState(
                content,
                enabled = selectedVehicle != null,
                busy = qrLogin,
                messageRes = if (qrLogin && this.vehicles.isEmpty()) R.string.selectVehicleLoginFragment_qrMessage else R.string.selectVehicleLoginFragment_message,
                selectedIndex = this.vehicles.indexOfFirst { it == selectedVehicle }
            )
        )
    }

    fun doLogin(vehicle: LoginVehicleDto?, driverLicense: UUID?) {
        // Posted before the request starts so the hint shows at once. postValue delivers only the
        // latest pending value, so a fast result can replace this before the view sees it.
        state.postValue(
            LoginViewState(
                content = idleState(),
                enabled = true,
                busy = qrLogin,
                showHint = true
            )
        )

        viewModelScope.launch {
            when (val result = performLogin {
                // Use the credentials when both are given, otherwise log in with the vehicle only
                if (!login.isNullOrBlank() && !password.isNullOrBlank()) {
                    // The repository both runs the request and is passed into it, along with the
                    // value performLogin hands to this block.
                    RepositoryHolder.getInstance().let { repository ->
                        repository.executeRequest(
                            LoginByPasswordCoroutine(
                                repository, password, login, vehicle?.id, driverLicense,
                                deviceIdLogin, it
                            )
                        )
                    }
                } else {
                    RepositoryHolder.getInstance().let { repository ->
                        repository.executeRequest {
                            loginByDeviceWithVehicle(
                                repository, vehicle?.id, driverLicense, deviceIdLogin, it
                            )
                        }
                    }
                }
            }) {
                is LoginResult.Success -> {
                    state.postValue(
                        LoginViewState(
                            content = mapLoginResponse(result.data),
                            busy = qrLogin,
                            selectedIndex = vehicles.indexOfFirst { it == vehicle })
                    )
                }
                is LoginResult.Error -> showError(result.iconResId, result.message)
            }
        }
    }

    /**
     * The scanned QR code holds the vehicle's UUID; anything else is shown as a login error.
     */
    fun doLoginWithQRLink(link: String) {
        LogMasker.logWarning("Qr code scanned $link")
        val uuid = try {
            // Text that is not in UUID form, such as a web link, throws here and ends with an
            // error and no request.
            UUID.fromString(link)
        } catch (e: IllegalArgumentException) {
            showError(R.drawable.ic_login_error_credentials, getFormattedString(R.string.selectVehicleLoginFragment_scanQrCode_errorMessage))
            return
        }
        selectedUuid = uuid
        // The scanned UUID is passed as the driverLicense argument, with no vehicle.
        doLogin(null, uuid)
    }

    fun showError(iconResId: Int, message: String) {
        // Any failed attempt drops the UUID set by a QR scan.
        selectedUuid = null

        state.postValue(
            LoginViewState(
                UiState(loginButtonVisible = !qrLogin || this.vehicles.isNotEmpty(), errorVisible = true, errorIconResId = iconResId, errorMessage = message),
                enabled = selectedVehicle != null,
                busy = qrLogin,
                selectedIndex = vehicles.indexOfFirst { it == selectedVehicle })
        )
    }

    /**
     * selectedIndex uses -1 for no selection, which matches what indexOfFirst returns when nothing
     * matches.
     */
    class LoginViewState(
        val content: UiState,
        val enabled: Boolean = true,
        val busy: Boolean,
        val showHint: Boolean = false,
        val messageRes: Int? = null,
        val selectedIndex: Int = -1
    )
}
