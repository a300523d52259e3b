/*
 * Adapts a Driver flow to a Boolean collector by passing on only each driver's isBidsAvailable
 * flag.
 */
package app.service.jobs

import com.telsaria.taxi.mobile.driver.db.data.Driver
import kotlinx.coroutines.flow.FlowCollector

class DriverMapCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Driver> {

    override suspend fun emit(d: Driver) {
        this.downstream.emit(d.isBidsAvailable)
    }
}
