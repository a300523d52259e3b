/*
 * Sends a mileage reading, stamped with the synced current time, to the mileage API of the Cylatra
 * API manager and turns the response into a screen state for the caller.
 */
package app.driver.jobs

import app.core.TimeSync
import app.repository.ChargingStationUpdater
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.network.CylatraApiManager
import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.electric_vehicle.AddMileageRequest
import com.telsaria.taxi.mobile.driver.network.RestManager

internal class ElectricVehicleRepository : ChargingStationUpdater() {

    suspend fun addMileage(mileage: Int): ScreenState {
        // The cast throws if the API is not a CylatraApiManager.
        val restApi = (api as CylatraApiManager).mileageApi
        val response = RestManager.execute({
            addMileage(AddMileageRequest(mileage, TimeSync.now()))
        }, restApi)
        // An empty response is reported as Success(Unit), so a reply with no body counts as a
        // completed upload; error and other states pass through unchanged.
        return response.toScreenState().let { state ->
            if(state is ScreenState.Empty) ScreenState.Success(Unit)
            else state
        }
    }
}
