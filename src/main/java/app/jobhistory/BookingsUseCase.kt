package app.jobhistory

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.map
import app.bookingdetails.JobHistoryItem
import app.paging.JobHistoryRemoteMediator
import app.repository.BaseRepository
import com.telsaria.taxi.mobile.driver.db.data.JobHistoryListItem
import com.telsaria.taxi.mobile.driver.db.data.enums.HistoryFilterType
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus
import com.telsaria.taxi.mobile.driver.network.pojo.booking.history.HistoryListRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.Date
import java.util.UUID

/**
 * The job history of one driver within a period, newest first: the stored jobs, filled page by
 * page from the server.
 */
class BookingsUseCase(
    private val startEpoch: Date,
    private val endEpoch: Date,
    private val filter: HistoryFilterType,
    private val driverId: UUID,
) {

    @OptIn(ExperimentalPagingApi::class)
    val items: Flow<PagingData<JobHistoryItem.HistoryItem>> = Pager(
        PagingConfig(20, 50),
        null,
        JobHistoryRemoteMediator(
            driverId,
            HistoryListRequest(startEpoch, endEpoch, filter, limit = 20, skip = 0, driverId = driverId),
            BaseRepository.api.historyApi.value,
            BaseRepository.database
        ),
        ::storedJobs
    ).flow.map { page -> page.map { JobHistoryItem.HistoryItem(it) } }

    /**
     * ALL takes every stored job of the period; DONE and COA only the finished or the cancelled on
     * arrival ones.
     */
    fun storedJobs(): PagingSource<Int, JobHistoryListItem> {
        val dao = BaseRepository.database.jobHistoryDao()
        return when (filter) {
            HistoryFilterType.ALL -> dao.findJobHistoryCount(driverId, startEpoch.time, endEpoch.time)
            HistoryFilterType.DONE -> dao.findJobHistoryPage(driverId, JobStatus.FINISHED, startEpoch.time, endEpoch.time)
            HistoryFilterType.COA -> dao.findJobHistoryPage(driverId, JobStatus.CANCELLED_ON_ARRIVAL, startEpoch.time, endEpoch.time)
        }
    }
}
