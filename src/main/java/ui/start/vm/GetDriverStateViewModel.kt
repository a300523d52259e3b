/*
 * Loads the driver's state when the view model is created and again on each retry, and publishes
 * the outcome as UiState values. Each attempt first sends device info. It then reads the
 * initiating driver status from preferences, falling back to the configured default, and requests
 * the driver state for that status. A success with data emits a loading plus success state. A
 * success without data, or an error response, emits an error state that shows the settings and
 * retry buttons.
 */
package ui.start.vm

import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.getFormattedString
import providers.ComponentHolder
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.core.AppPrefs2
import app.repository.ProviderHolder
import app.repository.UpdateRepositoryProvider

class GetDriverStateViewModel : ViewModel() {

    /**
     * With replay of 1, a collector that subscribes late still gets the latest state. There is no
     * initial value, so nothing is delivered before the first emit.
     */
    private val mutableUiState = MutableSharedFlow<UiState>(replay = 1)
    val uiState: MutableSharedFlow<UiState> = mutableUiState

    init {
        viewModelScope.launch {
            // The first load skips the loading emission, so the screen gets no state until the
            // request finishes.
            fetchDriverState(loading = false)
        }
    }

    /**
     * A retry first emits UiState(loading = true), which also clears any previous error, because
     * every other field takes its default.
     */
    fun retry() {
        viewModelScope.launch {
            fetchDriverState(loading = true)
        }
    }

    private suspend fun fetchDriverState(loading: Boolean) {
        if (loading) {
            mutableUiState.emit(UiState(loading = true))
        }

        UpdateRepositoryProvider.getUpdateRepository().sendDeviceInfo()

        // The stored initiating status falls back to the configured default status
        val initialStatus = IdEnum.getById(
            DriverStatus::class.java,
            AppPrefs2.getPreferences()
                .getString("INITIATING_STATUS", ComponentHolder.getComponent().configuration().driver.initiatingStatus.id)
        )!!
        val driverState = ProviderHolder.getProvider().loadDriverState(initialStatus as DriverStatus)

        when (driverState) {
            is RestResponse.Success -> {
                // A success whose data is null is shown as a server error with the shift icon.
                if (driverState.data != null) {
                    // Loading stays true together with success, while both error branches set it
                    // to false.
                    mutableUiState.emit(
                        UiState(
                            loading = true,
                            success = true
                        )
                    )
                } else {
                    mutableUiState.emit(
                        UiState(
                            loading = false,
                            settingsButtonVisible = true,
                            retryButtonVisible = true,
                            errorVisible = true,
                            errorMessage = getFormattedString(R.string.serverError),
                            errorIconResId = R.drawable.ic_login_error_shift
                        )
                    )
                }
            }

            is RestResponse.Error -> {
                // The network-error text is the fallback whenever the response has no message,
                // even when isNetworkError is false.
                val errorMessage =
                    driverState.message
                        ?: getFormattedString(R.string.networkError)

                // The connection icon is used only for network errors; every other error gets the
                // shift icon.
                val iconResId = if (driverState.isNetworkError) {
                    R.drawable.ic_login_error_connection
                } else {
                    R.drawable.ic_login_error_shift
                }

                mutableUiState.emit(
                    UiState(
                        loading = false,
                        settingsButtonVisible = true,
                        retryButtonVisible = true,
                        errorVisible = true,
                        errorMessage = errorMessage,
                        errorIconResId = iconResId
                    )
                )
            }
        }
    }

    /**
     * Each emit builds a whole state, so any field not passed falls back to these defaults: all
     * flags false, an empty message and the connection icon.
     */
    data class UiState(
        val loading: Boolean = false,
        val success: Boolean = false,
        val settingsButtonVisible: Boolean = false,
        val retryButtonVisible: Boolean = false,
        val errorVisible: Boolean = false,
        val errorMessage: String = "",
        @DrawableRes val errorIconResId: Int = R.drawable.ic_login_error_connection
    )
}
