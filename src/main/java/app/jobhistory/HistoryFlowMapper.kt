package app.jobhistory

import app.bookingdetails.JobHistoryItem
import c5.i2_2
import c5.w2_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Re-emits every upstream value after passing it through w2_2.b with an identity mapping on each
 * item.
 */
class HistoryFlowMapper(private val upstream: Flow<i2_2<JobHistoryItem.HistoryItem>>) :
    Flow<i2_2<JobHistoryItem.HistoryItem>> {
    override suspend fun collect(collector: FlowCollector<i2_2<JobHistoryItem.HistoryItem>>) {
        upstream.collect { value ->
            collector.emit(w2_2.b(value) { item: JobHistoryItem.HistoryItem -> item })
        }
    }
}
