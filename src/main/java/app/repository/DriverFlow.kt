package app.repository

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.Driver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

/**
 * The signed-in driver (the one stored as DRIVER_ID) out of each driver list, or null when the
 * list does not hold it.
 */
class DriverFlow(private val upstream: Flow<List<Driver>>) : Flow<Driver?> {
    override suspend fun collect(collector: FlowCollector<Driver?>) {
        upstream.collect { drivers ->
            val driverId = AppPrefs.preferences.getString("DRIVER_ID", null)
                ?.takeIf { it.isNotBlank() }
                ?.let { UUID.fromString(it) }
            collector.emit(drivers.find { it.id == driverId })
        }
    }
}
