/*
 * Exposes the list of electric vehicle chargers for the current driver. On each driver emission it
 * shows either the chargers observed from the database or an empty list.
 */
package app.electricvehicle.ui

import app.repository.PaymentsRepositoryHolder2
import app.repository.BaseRepository
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.ElectricVehicleCharger
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class ElectricVehicleViewModel : BaseViewModel() {

    @OptIn(ExperimentalCoroutinesApi::class)
    val chargers: Flow<List<ElectricVehicleCharger>> = PaymentsRepositoryHolder2.paymentsRepository
        .driverFlow()
        .transformLatest { driver ->
            val data = if (driver.showChargers()) {
                BaseRepository.getDatabase().electricVehicleChargerDao().observeChargers()
            } else {
                flowOf(emptyList())
            }
            emitAll(data)
        }
}
