/*
 * Turns each list from a BookingNotificationFlow into the last notification whose bookingId
 * matches the view model's booking, or null when none matches. One value is emitted per upstream
 * list, so null can be emitted many times in a row.
 */
package cyvevik

import com.telsaria.taxi.mobile.driver.db.data.events.BaseBookingNotification
import app.core.BookingNotificationFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LatestBookingEventFlow(
    private val upstream: BookingNotificationFlow,
    private val viewModel: CyveVikViewModel
) : Flow<BaseBookingNotification?> {
    override suspend fun collect(collector: FlowCollector<BaseBookingNotification?>) {
        upstream.collect(LatestBookingEventCollector(collector, viewModel))
    }

    private class LatestBookingEventCollector(
        private val collector: FlowCollector<BaseBookingNotification?>,
        private val viewModel: CyveVikViewModel
    ) : FlowCollector<List<BaseBookingNotification>> {
        override suspend fun emit(value: List<BaseBookingNotification>) {
            collector.emit(value.lastOrNull { n -> n.bookingId == viewModel.bookingId })
        }
    }
}
