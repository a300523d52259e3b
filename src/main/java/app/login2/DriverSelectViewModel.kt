/*
 * Lets the user pick a driver from a given list, then either hands back that driver's callsign or
 * starts a login for the driver, reporting progress through uiState. A list with exactly one entry
 * is picked and started from init.
 */
package app.login2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto
import kotlinx.coroutines.launch

class DriverSelectViewModel(
    val driverList: ArrayList<LoginDriverDto>,
    val directLogin: Boolean
): LoginViewModel() {

    val uiState = MutableLiveData<DriverSelectState>()

    var selectedDriver: LoginDriverDto? = null

    init {
        if (driverList.size == 1) {
            selectedDriver = driverList[0]
            startLogin()
        } else {
            // selectedDriver is still null here, so loading is false; an empty list also lands
            // here.
            uiState.postValue(DriverSelectState(loadingState(), selectedDriver != null))
        }
    }

    fun startLogin() {
        val driver = selectedDriver ?: return
        // With directLogin no request is made; only the callsign effect is posted, with loading
        // left at its default of true.
        if (directLogin) {
            uiState.postValue(
                DriverSelectState(
                    UiState(
                        loginResult = DriverEffect.CallsignEffect(
                            callsign = driver.callsign
                        )
                    )
                )
            )
        } else {
            // The state is posted before the coroutine starts, so the dialog shows while the login
            // for this driver runs.
            uiState.postValue(DriverSelectState(idleState(), dialogVisible = true))
            viewModelScope.launch { doLogin(driver) }
        }
    }

    sealed class DriverEffect: LoginEffect() {
        class CallsignEffect(val callsign: String): DriverEffect()
    }

    class DriverSelectState(
        val loginState: LoginViewModel.UiState,

        val loading: Boolean = true,

        val dialogVisible: Boolean = false,
    )
}
