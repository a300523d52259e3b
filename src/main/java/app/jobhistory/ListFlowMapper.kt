package app.jobhistory

import app.bookingdetails.JobHistoryItem
import c5.c4_2
import c5.i2_2
import c5.w2_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFlowMapper(private val upstream: HistoryFlowMapper):
    Flow<i2_2<JobHistoryItem>> {
    override suspend fun collect(collector: FlowCollector<i2_2<JobHistoryItem>>) {
        // Each value goes through w2_2.a with FULLY_COMPLETE, and the lambda given to it always
        // yields null.
        upstream.collect { value: i2_2<JobHistoryItem.HistoryItem> ->
            collector.emit(w2_2.a(value, c4_2.FULLY_COMPLETE) { _: JobHistoryItem.HistoryItem?, _: JobHistoryItem.HistoryItem? ->
                null as JobHistoryItem?
            })
        }
    }
}
