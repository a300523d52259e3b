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
            // Only the first entry is checked. If it is a toast or already displayed, null is
            // emitted even when later entries are undisplayed. An empty list also yields null.
            collector.emit(value.firstOrNull()?.takeIf { it.event !is ToastMessageNotification && !it.displayed }?.event)
        }
    }

    override suspend fun collect(collector: FlowCollector<AppNotification?>) {
        upstream.collect(UndisplayedEventCollector(collector))
    }
}
