package viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import app.core.AppPrefs2
import app.job.scheduled.ScheduledJobsViewModel.FilterType
import app.paging.AvailableSource
import app.paging.PrebookedSource
import app.repository.BaseRepository
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.db.data.ScheduledJob
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One list of the scheduled jobs screen, by the FILTER_TYPE_ARG its container gives it: the jobs
 * open to take (ALL) or the driver's prebooked jobs (SCHEDULED). Each load covers the hours ahead
 * stored as the default period, so a refresh after a new period loads for that period.
 */
class JobsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    enum class JobTypeFilter { ALL, SCHEDULED }

    val jobTypeFilter =
        if (savedStateHandle.get<FilterType>("FILTER_TYPE_ARG") == FilterType.PREBOOKED) JobTypeFilter.SCHEDULED else JobTypeFilter.ALL

    private fun timePeriod() = AppPrefs2.getPreferences().getInt("SCHEDULED_JOB_DEFAULT_TIME_PERIOD", 12)

    val scheduledJobs: Flow<PagingData<ScheduledJob>> = Pager(PagingConfig(20)) {
        AvailableSource(BaseRepository.api.scheduledJobApi, LoadAvailableScheduledJobsRequest(timePeriod()))
    }.flow.map { page -> page.map { it as ScheduledJob } }.cachedIn(viewModelScope)

    val prebookJobs: Flow<PagingData<ScheduledJob>> = Pager(PagingConfig(20)) {
        PrebookedSource(BaseRepository.api.scheduledJobApi, LoadPrebookedScheduledJobsRequest(timePeriod()))
    }.flow.map { page -> page.map { it as ScheduledJob } }.cachedIn(viewModelScope)
}
