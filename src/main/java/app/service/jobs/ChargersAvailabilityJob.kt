/*
 * Watches the driver record and passes its show-chargers flag through DriverChargersMapper to
 * ChargersPollToggle.
 */
package app.service.jobs

import app.payment.ChargersFlagExtractor
import app.repository.DriverRepositoryProvider
import com.telsaria.taxi.mobile.driver.service.MainForegroundService
import kotlinx.coroutines.flow.distinctUntilChangedBy

class ChargersAvailabilityJob(
        private val service: MainForegroundService
) {

    suspend fun run() {
        DriverRepositoryProvider.getDriverRepository().driverFlow()
                .distinctUntilChangedBy { ChargersFlagExtractor(1).invoke(it) }
                .collect(DriverChargersMapper(ChargersPollToggle(service)))
    }

}
