/*
 * Keeps the current driver's status and settings in step between the server and the local
 * database. The driver id is read from the DRIVER_ID preference on every use. Status changes reach
 * the server first as a one-item instruction list, and the local row changes only after the server
 * accepts them. driverFlow is the source for the settings flow and for awaitDriver.
 */
package app.repository

import app.common.getFormattedString
import app.core.AppPrefs
import app.db.dao.DriverRepository as DriverDao
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus
import com.telsaria.taxi.mobile.driver.db.data.instruction.common.DriverStatusUpdated
import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import logging.LogMasker

class DriverRepository(private val dao: DriverDao) : BaseRepository() {

    public suspend fun updateDriverStatus(status: DriverExecutionStatus): ScreenState {
        // A missing or blank id returns success without sending anything, and a malformed id makes
        // UUID.fromString throw.
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
            ?.takeIf { it.isNotBlank() }
            ?.let { UUID.fromString(it) }
            ?: return ScreenState.Success(Unit)
        val instructions =
            listOf(DriverStatusUpdated.createInstruction(driverId, status))

        val response = ServiceProvider.getService().sendNonBookingInstructions(instructions)
        if (response !is ScreenState.Success<*>) {
            // A retryable error is passed on unchanged
            if (response is ScreenState.Error && response.retryable) {
                return response
            }
            // Any other failure becomes a generic error carrying the localized change-status
            // message.
            return ScreenState.Error(
                message = getFormattedString(R.string.mainFragment_changeDriverStatusFailed),
            )
        }

        // This runs only after a successful send, so a failed request leaves the stored status
        // unchanged.
        database.driverDao().updateDriverStatus(executionStatus = status)

        return ScreenState.Success(Unit)
    }

    public fun driverFlow(): Flow<Driver> {
        // The preference is read again on each database emission, so a new DRIVER_ID takes effect
        // at the next emission. Lists with no matching driver emit nothing.
        return dao.observeDrivers().mapNotNull { drivers ->
            drivers.find {
                it.id == AppPrefs.preferences.getString("DRIVER_ID", null)
                    ?.takeIf { driverId -> driverId.isNotBlank() }
                    ?.let { driverId -> UUID.fromString(driverId) }
            }
        }
    }

    /**
     * The distinct step compares settings with equals, so updates to other driver fields do not
     * re-emit. Drivers with null settings are then dropped.
     */
    public fun driverSettingsFlow(): Flow<DriverSettings> =
        driverFlow()
            .distinctUntilChangedBy(Driver::settings)
            .mapNotNull { driver ->
                driver.settings
            }

    /** The settings flow under the name the finish dialog and the alert view models call. */
    fun observeDriverSettings(): Flow<DriverSettings> = driverSettingsFlow()

    /**
     * Suspends until the database emits a list that contains the current driver.
     */
    public suspend fun awaitDriver(): Driver = driverFlow().first()

    suspend fun sendLastDriverStatus() {
        val service = ServiceProvider.getService()
        // If synchronization fails, the method returns before reading the driver or sending
        // anything.
        if (service.synchronizeInstructions(false) !is ScreenState.Success<*>) return
        val driver = awaitDriver()
        val status = driver.getStatus()
        val instructions = listOf(DriverStatusUpdated.createInstruction(driver.id, status))
        val response = service.sendNonBookingInstructions(instructions)
        val isSentToServer = response is ScreenState.Success<*>

        // The send result is only logged, never returned or retried.
        LogMasker.logWarning("driver status before reconnect: $status, sent to server: $isSentToServer")
    }
}
