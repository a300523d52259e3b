/*
 * Requests the electric-vehicle chargers since the given date from the API and returns the reply
 * untyped.
 */
package app.repository

import app.network.ElectricVehicleApi
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.GetChargersRequest
import java.util.Date

internal class UpdateChargersContinuation2(val since: Date) {
    suspend fun invoke(api: ElectricVehicleApi): Any {
        val request = GetChargersRequest(since)
        return api.getChargers(request)
    }
}
