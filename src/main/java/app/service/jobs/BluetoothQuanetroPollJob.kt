package app.service.jobs

import app.repository.DriverRepositoryProvider
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.flow.distinctUntilChanged

class BluetoothQuanetroPollJob(
        private val service: MainForegroundService
) {

    suspend fun run() {
        // Only changes of the quanetro flag reach the collector; other settings updates are
        // dropped.
        QuanetroUsedFlow(DriverRepositoryProvider.getDriverRepository()
                .driverSettingsFlow())
                .distinctUntilChanged()
                .collect(BluetoothPollStateCollector(service))
    }

}
