/*
 * Exposes view state for one PriteLorEvent: the tracker's countdown as LiveData and a loading
 * flag. It also reacts to ClosePriteLorDialog UI effects for as long as the view model lives.
 */
package pritelor.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.telsaria.taxi.mobile.driver.db.data.PriteLorEvent
import com.telsaria.taxi.mobile.driver.db.data.events.ClosePriteLorDialog
import com.telsaria.taxi.mobile.driver.service.PriteLorTracker
import app.core.CoordinatorHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.LogMasker
import app.viewmodel.BaseViewModel

class PriteLorDataViewModel(
    val event: PriteLorEvent,
) : BaseViewModel() {
    val countdownSeconds: LiveData<Int> = PriteLorTracker.countdownSeconds_state.asLiveData()

    /**
     * Writable only inside the module; other code reads it through loading, which cannot be
     * written.
     */
    internal val loadingState: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    init {
        // Collected in viewModelScope, so the subscription is cancelled when the view model is
        // cleared; each ClosePriteLorDialog effect is handed to SwitchContinuation(this).
        CoordinatorHolder.coordinator().uiEffects
            .filterIsInstance<ClosePriteLorDialog>()
            .onEach(SwitchContinuation(this))
            .launchIn(viewModelScope)
    }

    override fun onCleared() {
        LogMasker.logWarning("PriteLorDataViewModel: onCleared")
        super.onCleared()
    }
}
