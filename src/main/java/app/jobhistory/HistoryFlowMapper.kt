/*
 * Wraps an upstream flow of paged history items and re-emits each PagingData passed through an
 * identity map, so the items and their order reach the collector unchanged.
 */
package app.jobhistory

import app.bookingdetails.JobHistoryItem
import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HistoryFlowMapper(private val upstream: Flow<PagingData<JobHistoryItem.HistoryItem>>) :
    Flow<PagingData<JobHistoryItem.HistoryItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<JobHistoryItem.HistoryItem>>) {
        upstream.collect { value ->
            collector.emit(value.map { item: JobHistoryItem.HistoryItem -> item })
        }
    }
}
