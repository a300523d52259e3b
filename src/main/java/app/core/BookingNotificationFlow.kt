/*
 * Narrows each list that NotificationFlow emits to its BaseBookingNotification entries. The
 * downstream collector is wrapped in a private collector that filters each list before passing it
 * on.
 */
package app.core

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.BaseBookingNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BookingNotificationFlow(private val upstream: NotificationFlow) : Flow<List<BaseBookingNotification>> {

    private class BookingNotificationCollector(private val collector: FlowCollector<List<BaseBookingNotification>>)
        : FlowCollector<List<AppNotification>> {

        override suspend fun emit(value: List<AppNotification>) {
            // filterIsInstance keeps the original order and includes subtypes. A list with no
            // booking entries is still forwarded, as an empty list.
            val bookingNotifications = value
                .filterIsInstance<BaseBookingNotification>()

            collector.emit(bookingNotifications)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<BaseBookingNotification>>) {
        // Each collect call wraps the given collector, so filtering runs inside the upstream's own
        // emission.
        upstream.collect(BookingNotificationCollector(collector))
    }
}
