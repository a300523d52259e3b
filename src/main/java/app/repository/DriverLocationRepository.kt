/*
 * Stores device locations in the local database and later sends all locations stored for the
 * current driver as one instruction through the shared instruction repository. saveLocation fills
 * the table that sendLocationToServer2 reads. Rows are removed only after a successful send, so a
 * failed send leaves them in place for a later call.
 */
package app.repository

import android.location.Location
import app.common.isMockLocation
import app.common.isNetworkConnected
import app.core.AppPrefs
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.DriverLocation
import com.telsaria.taxi.mobile.driver.db.data.instruction.client.DriverLocationUpdated
import java.util.Calendar
import java.util.UUID

internal class DriverLocationRepository : BaseRepository() {

    // Saves the driver location in the database
    suspend fun saveLocation(location: Location) {
        // Mock locations are dropped unless the FAKE_GPS_AVAILABLE preference is set, and that
        // preference defaults to false when it is missing.
        if (location.isMockLocation() && !AppPrefs.preferences.getBoolean(
                "FAKE_GPS_AVAILABLE",
                false)) return
        val driverLocation = DriverLocation.asDriverLocation(location)

        LogMasker.logWarning("location: saving driver location at ${driverLocation.date}, accuracy = ${driverLocation.accuracy}")

        // Locations dated in 1970 carry no real timestamp and are not saved
        if (Calendar.getInstance()
                .apply { time = driverLocation.date }[Calendar.YEAR] != 1970
        ) {
            database.driverLocationDao().insert(driverLocation)
        }
    }

    suspend fun sendLocationToServer2() {
        // None of the early returns here touch stored locations: they cover no network, a missing
        // or blank DRIVER_ID, and nothing stored for that driver.
        if (!isNetworkConnected()) return
        LogMasker.logWarning("sendLocationToServer()")
        // If the stored id is not a valid UUID, UUID.fromString throws.
        val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)?.takeIf { it.isNotBlank() }
            ?.let { UUID.fromString(it) } ?: return

        val savedLocations =
            database.driverLocationDao().getByDriverId(driverId).takeIf { it.isNotEmpty() }
                ?: return

        // Send locations to server
        val response = getInstructionRepository().sendNonBookingInstructionsUnlocked(
            listOf(
                DriverLocationUpdated.createInstruction(
                    driverId = driverId,
                    locations = savedLocations
                )
            )
        )

        // Delete saved locations from db if response success
        if (response is ScreenState.Success<*>) {
            LogMasker.logWarning("Locations sent success. Delete saved driver locations.")
            // Deletes by the ids read before the send, so locations saved while the request was
            // running stay for the next call.
            database.driverLocationDao().deleteByIds(savedLocations.map { it.id })
        }
    }
}
