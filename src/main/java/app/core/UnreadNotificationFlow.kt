package app.core

import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The number of notifications not yet dismissed, once for each upstream list.
 */
class UnreadNotificationFlow(private val upstream: NotificationFlow) : Flow<Int> {

    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(FlowCollector<List<AppNotification>> { collector.emit(it.size) })
    }
}
