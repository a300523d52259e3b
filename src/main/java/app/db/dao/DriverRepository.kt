/*
 * Declares driver data access plus one default method, updateDriverStatus. It loads a driver,
 * appends the new execution status to its history, clears the rank unless told not to, and saves
 * the driver through update.
 */
package app.db.dao

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import app.core.AppPrefs
import kotlinx.coroutines.flow.Flow
import java.util.UUID

interface DriverRepository : EntityDao<Driver> {
    fun observeDrivers(): Flow<List<Driver>>

    suspend fun getDriver(id: UUID): Driver?

    suspend fun updateDriverSettings(
        id: UUID?,
        vehicleSettings: DriverSettings
    )

    suspend fun updateDriverRank(
        id: UUID?,
        rank: Rank?
    )

    suspend fun updateDriverStatus(
        // defaults to the saved driver id, null when it is missing or blank
        driverId: UUID? = AppPrefs.preferences.getString("DRIVER_ID", null)?.let {
            if (it.isNotBlank()) UUID.fromString(it) else null
        },
        executionStatus: DriverExecutionStatus,
        shouldCleanRank: Boolean = true
    ) {
        // A null id, whether passed in or coming from an absent or blank saved value, makes the
        // call a no-op, and so does a driver that is not found.
        driverId?.let { id ->
            getDriver(id)?.also {
                // The rank is cleared unless the new status is RANK or the caller passes false.
                if (executionStatus.status != DriverStatus.RANK && shouldCleanRank) {
                    it.rank = null
                }
                it.executionHistory.add(executionStatus)
                update(it)
            }
        }
    }
}
