/*
 * Passes on each list from NotificationFlow without its allocated and offered entries, keeping the
 * remaining entries in their order. A private collector wraps the downstream one, so the filtering
 * happens as each upstream list arrives.
 */
package app.core

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingAllocatedNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BookingOfferedNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredNotificationFlow(private val upstream: NotificationFlow) : Flow<List<AppNotification>> {
    private class FilteringCollector(private val collector: FlowCollector<List<AppNotification>>)
        : FlowCollector<List<AppNotification>> {
        override suspend fun emit(value: List<AppNotification>) {
            // filtering chain
            val actualNotifications = value.filter {
                // An entry is dropped if it is an instance of either type, subclasses included.
                it !is BookingAllocatedNotification
                        && it !is BookingOfferedNotification
            }
            // Forwarded even when empty, so downstream still sees every upstream list.
            collector.emit(actualNotifications)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<AppNotification>>) {
        upstream.collect(FilteringCollector(collector))
    }

}
