package app.statusflow

import app.common.collectFlow
import app.lazy2.LazyHolder
import com.telsaria.taxi.mobile.driver.ui.main.vm.BluetoothQuanetroViewModel
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun BluetoothQuanetroViewModel.observeMeterState() {
    // Consecutive equal statuses are skipped, so collectQuanetroStatus runs only on a change.
    LazyHolder.getInstance().statusFlow.distinctUntilChanged().collectFlow(
        ::collectQuanetroStatus
    )
}
