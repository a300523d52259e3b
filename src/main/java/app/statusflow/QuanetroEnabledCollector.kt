/*
 * Turns each incoming DriverSettings into its isQuanetroUsed() flag and emits that Boolean to the
 * wrapped collector.
 */
package app.statusflow

import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import kotlinx.coroutines.flow.FlowCollector

class QuanetroEnabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<DriverSettings?> {

    override suspend fun emit(value: DriverSettings?) {
        downstream.emit(value!!.isQuanetroUsed())
    }
}
