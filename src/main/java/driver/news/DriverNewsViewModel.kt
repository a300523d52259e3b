/*
 * Builds a paged driver news list for a chosen number of days, with a date header after each day's
 * items. Period requests go into a replayed shared flow, starting with a one-day request sent at
 * init. Each request rebuilds a Pager from the hour window it covers. Reloading re-sends the
 * latest request, and marking an item read is handed to a separate job.
 */
package driver.news

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import app.core.TimeSync
import app.paging.DriverNewsRemoteMediator
import app.repository.HistoryLoader
import app.repository.NewsRepositoryHolder
import app.repository.BaseRepository
import app.screen.DaysPeriodRequest
import app.util.DateUtils
import app.viewmodel.BaseViewModel
import tormenex.DriverNewsItem
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

class DriverNewsViewModel : BaseViewModel() {
    /**
     * replay = 1 keeps the latest request, so late collectors get it and requestUpdate can read it
     * back.
     */
    val periodRequests = MutableSharedFlow<DaysPeriodRequest>(replay = 1)
    val readOnlyPeriodRequests: Flow<DaysPeriodRequest> = periodRequests

    val newsFlow: Flow<PagingData<DriverNewsItem>> =
        readOnlyPeriodRequests
            .filterNotNull()
            .transformLatest {
                // A new request cancels the previous pager; one timestamp feeds both calendars so
                // they agree.
                val currentTime = TimeSync.now
                val calendarFrom = Calendar.getInstance().apply { time = currentTime }
                val calendarNow = Calendar.getInstance().apply {
                    time = currentTime
                    // Steps back days - 1 days, then to midnight, so days = 1 starts today at
                    // 00:00.
                    add(Calendar.DATE, -(it.days - 1));
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }
                // Whole hours from that midnight to now, truncated: days = 3 at 14:30 gives 48 +
                // 14 = 62.
                val hoursDiff = ((calendarFrom.timeInMillis - calendarNow.timeInMillis) / 1000 / 3600).toInt()
                val newsRepository = NewsRepositoryHolder.getNewsRepository()
                
                val historyLoader = HistoryLoader(hoursDiff, newsRepository)
                
                val pager = Pager(
                    config = PagingConfig(pageSize = 50,
                        enablePlaceholders = false),
                    initialKey = 0,
                    remoteMediator = DriverNewsRemoteMediator(BaseRepository.api.driverLazy.value, BaseRepository.database, hoursDiff),
                    pagingSourceFactory = historyLoader
                )

                emitAll(pager.flow.map { pagingData ->
                    pagingData
                        .map { news -> DriverNewsItem.NewsItem(news) }
                        .insertSeparators<DriverNewsItem.NewsItem, DriverNewsItem>(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                            // A date header follows the last item of each day
                            if (before != null) {
                                // After the final item, a header closes the last day;
                                // FULLY_COMPLETE adds it only once both remote and local loading
                                // have ended.
                                if (after == null) {
                                    return@insertSeparators DriverNewsItem.DateItem(before.news.date)
                                }
                                if (!DateUtils.isSameDay(before.news.date, after.news.date)) {
                                    return@insertSeparators DriverNewsItem.DateItem(before.news.date)
                                }
                            }
                            // Items on the same day, and the start of the list, get no separator.
                            null
                        }
                })
            }


    /**
     * Reloads the news of the current period.
     */
    fun requestUpdate() {
        // Re-emitting the same request restarts the pipeline with a fresh current time and hour
        // window.
        periodRequests.tryEmit(periodRequests.replayCache.last())
    }

    fun onNewsRead(newsId: UUID) {
        launch { ReadNewsJob(newsId)() }
    }

    init {
        // Seeds a one-day period so the list loads before any other request.
        launch { periodRequests.emit(DaysPeriodRequest(days = 1)) }
    }
}
