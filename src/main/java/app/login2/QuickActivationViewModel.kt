/*
 * Holds the quick-activation screen state, which starts as loading and is later replaced by
 * quickActivation's result.
 */
package app.login2

import androidx.lifecycle.MutableLiveData

internal class QuickActivationViewModel : LoginViewModel() {

    /**
     * Passed unchanged to the request, so it must be filled before quickActivation runs.
     */
    var callsignList: List<String> = emptyList()

    internal data class QuickActivationUiState(
        val uiState: UiState = UiState(),
        val success: Boolean = false,
        val vehicleError: String? = null,
        val callsignListError: String? = null,
        val passwordError: String? = null,
        val rootContainerInvisible: Boolean = false
    )
    @Suppress("VIRTUAL_MEMBER_HIDDEN") internal val state = MutableLiveData<QuickActivationUiState>()

    init {
        state.postValue(QuickActivationUiState(uiState = loadingState()))
    }
}
