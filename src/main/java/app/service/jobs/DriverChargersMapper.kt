/*
 * Adapts a driver flow to a boolean collector, sending on each driver's showChargers value.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.Driver
import kotlinx.coroutines.flow.FlowCollector

class DriverChargersMapper(
        private val collector: FlowCollector<Boolean>
) : FlowCollector<Driver> {

    override suspend fun emit(value: Driver) {
        collector.emit(value.showChargers())
    }

}
