/*
 * Awaits the driver, then has the given booking repository update this booking's last update time
 * under that driver's id.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.AppDatabase
import java.util.UUID

public class SyncFlightEtaContinuation2(val repository: BookingRepository, val bookingId: UUID) {

    suspend fun invoke(database: AppDatabase) {
        val driver =
            DriverRepositoryProvider.getDriverRepository().awaitDriver()
        repository.updateLastUpdateTime(driver.id, bookingId)
    }
}
