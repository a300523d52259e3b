/*
 * Keeps the local charger table in step with the server and sends mileage updates.
 * updateChargingStations returns early for drivers without charging enabled. Otherwise it sends
 * the time of the last successful sync from preferences, applies the response's deletions and
 * inserts to the database, and only then saves the new sync time. loadScreenState sends the
 * mileage with the current time and reports the processed result as a screen state.
 */
package app.repository

import app.core.AppPrefs
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.GetChargersRequest
import com.telsaria.taxi.mobile.driver.network.pojo.electric_vehicle.UpdateMileageRequest
import java.util.Date

open class ChargingStationUpdater : BaseRepository() {

    suspend fun updateChargingStations() {
        val driver = DriverRepositoryProvider.getDriverRepository().awaitDriver()
        if (driver.isEnableCharging().not()) {
            return
        }

        // определяем текущее время
        val currentDateTime = TimeSync.now()

        // получаем время до которого загружали список зарядок
        val lastUpdateTime = AppPrefs.preferences.getLong("ELECTRIC_VEHICLE_CHARGERS_LAST_UPDATE_TIME", 0L)
        // 0L is the default when nothing is stored yet, so the first request carries a null date.
        val lastUpdateDateTime = if (lastUpdateTime == 0L) null else Date(lastUpdateTime)

        // запрашиваем список электрозарядок
        val response = RestManager.execute({ getChargers(GetChargersRequest(lastUpdateDateTime)) }, restApi.getPaymentService())
        process(
            response,
            onSuccess = {
                database.electricVehicleChargerDao().deleteByIds(it.deleted)
                database.electricVehicleChargerDao().insertAll(it.chargers)
                // запоминаем время, до которого загружен список зарядок
                AppPrefs.preferences.edit()
                    .putLong("ELECTRIC_VEHICLE_CHARGERS_LAST_UPDATE_TIME", currentDateTime.time)
                    .apply()
            }
        )
    }

    suspend fun loadScreenState(mileage: Int): ScreenState {
        val response = RestManager.execute({ updateMileage(UpdateMileageRequest(mileage, TimeSync.now())) }, restApi.getPaymentService())
        val state = process(response)

        // An Empty state becomes Success(Unit); any other state passes through unchanged.
        return if (state is ScreenState.Empty) ScreenState.Success(Unit) else state
    }

}
