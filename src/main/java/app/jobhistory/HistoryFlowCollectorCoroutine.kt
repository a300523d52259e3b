/*
 * Creates the paged job history stream for one HistoryListRequest and passes it to the given
 * collector. A Pager reads pages from a source built from the request and repository, while a
 * remote mediator fills the local database from the history API. The wrapped result is cached in
 * viewModelScope so that later collectors share the loaded pages.
 */
package app.jobhistory

import androidx.lifecycle.viewModelScope
import app.paging.JobHistoryRemoteMediator
import app.repository.DriverStatusRepositoryHolder
import app.repository.HistoryPagingSourceFactory
import app.util.ServiceLocator

import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListRequest
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Builds the paged history flow for the request and emits it, cached in the view model's scope
suspend fun JobHistoryViewModel.HistoryFlowCollectorCoroutine(
    collector: FlowCollector<Any?>,
    request: HistoryListRequest
) {
    val repository = DriverStatusRepositoryHolder.driverStatusRepository
    // Page size is 20 and prefetch distance is 50, and the mediator's request below also starts
    // with a limit of 20 at offset 0.
    val config = PagingConfig(20, 50)
    val remoteMediator = JobHistoryRemoteMediator(
        request.driverId,
        request.copy(limit = 20, offset = 0),
        ServiceLocator.networkModule().historyApi,
        ServiceLocator.database()
    )
    val pager = Pager(config, null, remoteMediator, HistoryPagingSourceFactory(request, repository))
    val flow = JobHistoryListFlow(JobHistoryPagingFlow(pager.flow)).cachedIn(viewModelScope)
    collector.emitAll(flow)
}
