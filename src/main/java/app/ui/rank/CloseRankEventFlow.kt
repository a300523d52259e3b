/*
 * Narrows an untyped shared event flow to CloseRankFragment events. Each collect subscribes anew
 * and, like any SharedFlow collection, does not complete by itself.
 */
package app.ui.rank

import com.telsaria.taxi.mobile.driver.db.data.events.CloseRankFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class CloseRankEventFlow(private val events: SharedFlow<Any>) : Flow<CloseRankFragment> {
    override suspend fun collect(collector: FlowCollector<CloseRankFragment>) {
        events.collect(CloseRankEventFilter(collector))
    }
}
