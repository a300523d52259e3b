/*
 * Does the same narrowing as CloseRankEventFlow, but through CloseRankEventStreamFilter.
 * Collecting subscribes to the shared events, and only CloseRankFragment values reach the
 * collector.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class CloseRankEventStream(private val events: SharedFlow<Any>) :
    Flow<CloseRankFragment> {
    override suspend fun collect(collector: FlowCollector<CloseRankFragment>) {
        events.collect(CloseRankEventStreamFilter(collector))
    }
}
