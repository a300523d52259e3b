package app.mainscreen

import com.telsaria.taxi.mobile.driver.db.data.events.UiEffect
import kotlinx.coroutines.flow.FlowCollector

// Passes only navigation effects on to the downstream collector.
internal class NavigationEventCollector<T>(
    private val downstream: FlowCollector<T?>
) : FlowCollector<T> {

    /**
     * Values that are not UiEffect.Navigation are dropped, so downstream never receives them.
     */
    override suspend fun emit(value: T) {
        if (value is UiEffect.Navigation) {
            downstream.emit(value)
        }
    }
}
