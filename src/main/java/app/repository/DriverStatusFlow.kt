/*
 * Turns a flow of Driver records into a flow of their statuses. Each collect collects the inner
 * flow again and passes every driver's getStatus result, repeats included, to the downstream
 * collector.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriverStatusFlow(private val innerFlow: Flow<Driver>) : Flow<DriverStatus> {
    override suspend fun collect(collector: FlowCollector<DriverStatus>) {
        innerFlow.collect(DriverStatusFlowCollector(collector))
    }

    class DriverStatusFlowCollector(private val downstream: FlowCollector<DriverStatus>) :
        FlowCollector<Driver> {
        override suspend fun emit(value: Driver) {
            downstream.emit(value.getStatus())
        }
    }
}
