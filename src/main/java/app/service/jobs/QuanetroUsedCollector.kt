/*
 * Adapts a settings stream to a boolean collector, sending on each value's isQuanetroUsed result.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.settings.DriverSettings
import kotlinx.coroutines.flow.FlowCollector

class QuanetroUsedCollector(
        private val collector: FlowCollector<Boolean>
) : FlowCollector<DriverSettings> {

    override suspend fun emit(value: DriverSettings) {
        collector.emit(value.isQuanetroUsed())
    }

}
