/*
 * Turns a state flow of event wrappers into a flow of their events, mapping each emitted list
 * element by element.
 */
package app.core

import com.telsaria.taxi.mobile.driver.db.data.events.AppEventWrapper
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class NotificationFlow(
        private val upstream: StateFlow<List<AppEventWrapper>>
) : Flow<List<AppNotification>> {

    override suspend fun collect(collector: FlowCollector<List<AppNotification>>) {
        // Never returns normally, since a state flow does not complete; only cancellation ends it.
        upstream.collect(NotificationFlowCollector(collector))
    }

    class NotificationFlowCollector(
            private val downstream: FlowCollector<List<AppNotification>>
    ) : FlowCollector<List<AppEventWrapper>> {

        override suspend fun emit(value: List<AppEventWrapper>) {
            // Keeps the same order and size as the upstream list.
            downstream.emit(value.map { it.event })
        }
    }
}
