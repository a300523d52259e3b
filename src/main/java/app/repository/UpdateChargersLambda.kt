/*
 * Applies a successful charger sync result. It saves the sync time in AppPrefs, inserts the
 * returned chargers and deletes the removed ids through the DAO from AppContainer, then returns
 * the same result object.
 */
package app.repository

import androidx.core.content.edit
import app.repository.AppContainer
import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.GetChargersResponse
import java.util.Date

internal class UpdateChargersLambda(private val lastUpdateTime: Date?, val repository: ChargingStationUpdater) {
    suspend operator fun invoke(it: ScreenState.Success<GetChargersResponse>): ScreenState.Success<GetChargersResponse> {
        AppPrefs.instance.preferences.edit(commit = true) {
            // A null time is saved as 0, and commit = true writes synchronously before any
            // database change starts.
            putLong("ELECTRIC_VEHICLE_CHARGERS_LAST_UPDATE_TIME", lastUpdateTime?.time ?: 0L)
        }
        // Empty lists skip their DAO call entirely.
        if (it.data.chargers.isNotEmpty()) {
            AppContainer.instance.electricVehicleChargerDao.insertAll(it.data.chargers)
        }
        if (it.data.deleted.isNotEmpty()) {
            AppContainer.instance.electricVehicleChargerDao.deleteByIds(it.data.deleted)
        }
        return it
    }
}
