/*
 * Sends the given mileage to the electric vehicle API, with the time from TimeSync.now().
 */
package app.repository

import app.core.TimeSync
import app.network.ElectricVehicleApi
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.UpdateMileageRequest

suspend fun updateMileage(api: ElectricVehicleApi, mileage: Int) =
    api.updateMileage(UpdateMileageRequest(mileage, TimeSync.now()))
