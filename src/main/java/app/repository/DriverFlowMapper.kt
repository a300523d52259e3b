/*
 * Turns a flow of driver lists into a flow of the one driver whose id equals the DRIVER_ID stored
 * in AppPrefs. A private collector handles each upstream list and emits exactly one value
 * downstream for it, which is null when no driver matches or the list is empty.
 */
package app.repository

import app.core.AppPrefs
import com.telsaria.taxi.mobile.driver.db.data.Driver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.UUID

class DriverFlowMapper(private val upstream: Flow<List<Driver>>) : Flow<Driver?>  {

    override suspend fun collect(collector: FlowCollector<Driver?>) {
        upstream.collect(DriverFlowCollector(collector))
    }

    private class DriverFlowCollector(private val downstream: FlowCollector<Driver?>) : FlowCollector<List<Driver>> {

        override suspend fun emit(value: List<Driver>) {
            var result: Driver? = null
            for (it in value) {
                val driverId = it.id
                // The preference is reread for every driver, and a missing or blank DRIVER_ID
                // becomes a null id instead of being parsed.
                val currentId = AppPrefs.instance.preferences.getString("DRIVER_ID", null)?.takeIf { !it.isBlank() }?.let { UUID.fromString(it) }
                if (driverId == currentId) {
                    result = it
                    break
                }
            }
            downstream.emit(result)
        }

    }

}
