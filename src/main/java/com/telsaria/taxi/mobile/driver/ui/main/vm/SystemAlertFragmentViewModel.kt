/*
 * Watches driver settings through BluetoothEnabledFlow, drops repeated values, and hands each
 * Boolean to BluetoothStateCollector. On true, the collector cancels any running alertJob,
 * launches startObserveQuanetroState in the model and stores that job, then publishes the enabled
 * button state. On false, it cancels the job and publishes the disabled state. alertJob is mutable
 * state shared between the view model and that collector.
 */
package com.telsaria.taxi.mobile.driver.ui.main.vm

import androidx.lifecycle.MutableLiveData
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import app.service.jobs.QuanetroUsedFlow as BluetoothEnabledFlow
import app.lazy2.LazyHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import app.location.GpsState
import app.repository.PaymentsRepositoryHolder2
import app.statusflow.startObserveQuanetroState
import app.viewmodel.BaseViewModel

open class SystemAlertFragmentViewModel : BaseViewModel() {

    /**
     * Null until the first true value. After a false value it still points at the cancelled job.
     */
    var alertJob: Job? = null
    sealed class State : ScreenState() {
        object BluetoothAlertButtonEnabled : State()
        object BluetoothAlertButtonDisabled : State()
    }

    /**
     * Starts at GpsState.OFF until something writes to it.
     */
    val bluetoothState = MutableStateFlow(GpsState.OFF)
    val bluetoothEvents = LazyHolder.getInstance().connectionState
        .distinctUntilChanged()

    /**
     * Written with setValue, which LiveData allows only on the main thread, so the settings flow
     * must be collected there.
     */
    val alertStates = MutableLiveData<ScreenState>()
    init {
        launch {
            BluetoothEnabledFlow(PaymentsRepositoryHolder2.paymentsRepository.observeDriverSettings())
                    .distinctUntilChanged()
                    .collect(BluetoothStateCollector(this@SystemAlertFragmentViewModel))
        }
    }
}

// Restarts or stops the alert job and publishes the matching button state.
private class BluetoothStateCollector(
        private val model: SystemAlertFragmentViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // Cancelling first means repeated true values never leave two observations running
            // together.
            model.alertJob?.cancel()
            model.alertJob =model.launch { startObserveQuanetroState(model) }
            model.alertStates.value = SystemAlertFragmentViewModel.State.BluetoothAlertButtonEnabled
        } else {
            // The reference is not cleared; a later true calls cancel on the finished job, which
            // does nothing.
            model.alertJob?.cancel()
            model.alertStates.value = SystemAlertFragmentViewModel.State.BluetoothAlertButtonDisabled
        }
    }
}
