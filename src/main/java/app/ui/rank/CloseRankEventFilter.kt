/*
 * Wraps a downstream collector and drops every value that is not a CloseRankFragment, so it can
 * collect a SharedFlow<Any>.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import kotlinx.coroutines.flow.FlowCollector

// Passes on only CloseRankFragment events.
class CloseRankEventFilter(private val collector: FlowCollector<CloseRankFragment>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CloseRankFragment) {
            collector.emit(value)
        }
    }
}
