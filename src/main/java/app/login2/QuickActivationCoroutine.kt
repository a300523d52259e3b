/*
 * Sends a quick-activation request for the callsign and password, with the view model's
 * callsignList, and posts a success or error state to state.
 */
package app.login2

import androidx.lifecycle.viewModelScope
import app.common.getFormattedString
import app.repository.LoginRepositoryHolder
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.launch

internal fun QuickActivationViewModel.quickActivation(
    callsign: String,
    password: String
) = viewModelScope.launch {
    when (val response = LoginRepositoryHolder.getInstance().sendNotificationRequest(callsign, password, callsignList)) {
        is RestResponse.Success<*> -> {
            // Success keeps the loading UI state and only sets success to true.
            state.postValue(
                QuickActivationViewModel.QuickActivationUiState(
                    uiState = loadingState(),
                    success = true
                )
            )
        }
        is RestResponse.Error<*> -> {

            // A null error message falls back to the formatted network-error string, shown with
            // the connection-error icon.
            val errorMessage = response.message ?: getFormattedString(R.string.networkError)

            state.postValue(
                QuickActivationViewModel.QuickActivationUiState(
                    uiState = errorState(
                        errorMessage,
                        R.drawable.ic_login_error_connection
                    )
                )
            )
        }
    }
}
