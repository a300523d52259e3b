package app.core

import com.telsaria.taxi.mobile.driver.db.data.events.AppEventWrapper
import com.telsaria.taxi.mobile.driver.db.data.events.AppNotification
import com.telsaria.taxi.mobile.driver.db.data.events.ToastMessageNotification
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

class UndisplayedEventFlow(private val upstream: StateFlow<List<AppEventWrapper>>) : Flow<AppNotification?> {

    private class UndisplayedEventCollector(private val collector: FlowCollector<AppNotification?>) : FlowCollector<List<AppEventWrapper>> {
        override suspend fun emit(value: List<AppEventWrapper>) {
            // Only the latest entry is checked: the list is oldest first and a new entry marks the
            // earlier ones displayed. A toast, a displayed entry or an empty list yields null.
            collector.emit(value.lastOrNull()?.takeIf { it.event !is ToastMessageNotification && !it.displayed }?.event)
        }
    }

    override suspend fun collect(collector: FlowCollector<AppNotification?>) {
        upstream.collect(UndisplayedEventCollector(collector))
    }
}
