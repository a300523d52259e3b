/*
 * Maps a flow of ranks to a flow of their service queue lists. Each collect wraps the downstream
 * collector, so every upstream rank yields one emitted list.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.data.Rank
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankServiceQueuesFlow(val source: Flow<Rank>) : Flow<List<RankServiceQueue>> {
    override suspend fun collect(collector: FlowCollector<List<RankServiceQueue>>) {
        // T is fixed to Rank here, so the cast in emit holds.
        val collector = RankServiceQueuesCollector<Rank>(collector)
        source.collect(collector)
    }

    // Passes on the service queues of each received rank.
    class RankServiceQueuesCollector<T>(val collector: FlowCollector<List<RankServiceQueue>>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            collector.emit((value as Rank).serviceQueues)
        }
    }
}
