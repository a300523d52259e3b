package app.statusflow

import app.common.collectFlow
import app.lazy2.LazyHolder
import com.telsaria.taxi.mobile.driver.ui.main.vm.BluetoothQuanetroViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import app.text2.MeterState

suspend fun BluetoothQuanetroViewModel.observeMeterState() {
    // Consecutive equal statuses are skipped, so collectQuanetroStatus runs only on a change.
    LazyHolder.getInstance().meterStateFlow.distinctUntilChanged().collectFlow { old, new ->
        handleMeterState(old ?: MeterState.NotInitialized, new)
    }
}
