package app.job.scheduled

import androidx.lifecycle.viewModelScope
import app.core.AppPrefs2
import app.jobdetails.IntValueHolder
import app.jobdetails.JobFilter
import app.repository.DatabaseHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadAvailableScheduledJobsCountResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.scheduled.LoadPrebookedScheduledJobsResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

/**
 * The scheduled jobs screen: the tab shown, the hours ahead both lists cover and the number of
 * jobs on each tab.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ScheduledJobsViewModel : BaseViewModel() {

    /**
     * The two lists: the driver's own prebooked jobs and the jobs open to take.
     */
    enum class FilterType { PREBOOKED, AVAILABLE }

    /**
     * 0 shows the prebooked jobs, any other value the available ones.
     */
    var selectedTab = 0

    /**
     * Hours ahead the lists cover; the latest is replayed to each new collector.
     */
    val timePeriodFlow = MutableSharedFlow<IntValueHolder>(replay = 1)

    val timeRangeFlow: Flow<IntValueHolder> get() = timePeriodFlow

    /**
     * The filter the lists and counts load with; emitting it again reloads them.
     */
    val filterFlow = MutableSharedFlow<JobFilter>(replay = 1)

    val prebookedCount: Flow<Int> = filterFlow.mapLatest { filter ->
        val state = DatabaseHolder.getDatabase().loadPrebookedJobs(filter)
        ((state as? ScreenState.Success<*>)?.data as? LoadPrebookedScheduledJobsResponse)?.jobs?.size ?: 0
    }

    val availableCount: Flow<Int> = filterFlow.mapLatest { filter ->
        val state = DatabaseHolder.getDatabase().loadAvailableJobsCount(filter)
        ((state as? ScreenState.Success<*>)?.data as? LoadAvailableScheduledJobsCountResponse)?.count ?: 0
    }

    init {
        timePeriodFlow.onEach { filterFlow.emit(it) }.launchIn(viewModelScope)
        // Starts from the stored period.
        launch { UpdateTimePeriodAction(this@ScheduledJobsViewModel)() }
    }

    /**
     * Stores [period] hours as the default and reloads both lists for it.
     */
    fun setTimeRange(period: Int) {
        AppPrefs2.getPreferences().edit().putInt("SCHEDULED_JOB_DEFAULT_TIME_PERIOD", period).apply()
        launch { timePeriodFlow.emit(IntValueHolder(period)) }
    }
}
