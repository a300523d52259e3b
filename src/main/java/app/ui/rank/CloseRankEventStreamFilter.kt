/*
 * Serves as the collector on CloseRankEventStream's SharedFlow<Any>. Values that do not match
 * return at once without reaching the wrapped collector.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import kotlinx.coroutines.flow.FlowCollector

// Passes on only CloseRankFragment events.
class CloseRankEventStreamFilter(private val collector: FlowCollector<CloseRankFragment>) :
    FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is CloseRankFragment) {
            collector.emit(value)
        }

    }

}
