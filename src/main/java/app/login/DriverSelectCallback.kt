/*
 * Handles a driver being picked from the list. It stores the driver on the fragment's
 * DriverSelectViewModel, then posts a new DriverSelectState that keeps the current loading state
 * and marks that a selection exists.
 */
package app.login

import app.login2.DriverSelectViewModel
import app.login2.LoginViewModel
import com.telsaria.taxi.mobile.driver.network.pojo.auth.LoginDriverDto

class DriverSelectCallback(private val fragment: SelectDriverFragment) : (LoginDriverDto) -> Unit {

    override fun invoke(driver: LoginDriverDto) {

        val driverSelectViewModel = fragment.driverSelectViewModel
        driverSelectViewModel.selectedDriver = driver

        driverSelectViewModel.uiState.postValue(
            DriverSelectViewModel.DriverSelectState(
                driverSelectViewModel.loadingState(),
                driverSelectViewModel.selectedDriver != null
            )
        )
    }
}
