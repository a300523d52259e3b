/*
 * Re-types each PagingData from HistoryFlowMapper to the wider JobHistoryItem type by running
 * insertSeparators. The separator generator always returns null, so no separators are added and
 * the item list itself stays the same.
 */
package app.jobhistory

import app.bookingdetails.JobHistoryItem
import androidx.paging.TerminalSeparatorType
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ListFlowMapper(private val upstream: HistoryFlowMapper):
    Flow<PagingData<JobHistoryItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<JobHistoryItem>>) {
        upstream.collect { value: PagingData<JobHistoryItem.HistoryItem> ->
            collector.emit(value.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { _: JobHistoryItem.HistoryItem?, _: JobHistoryItem.HistoryItem? ->
                null as JobHistoryItem?
            })
        }
    }
}
