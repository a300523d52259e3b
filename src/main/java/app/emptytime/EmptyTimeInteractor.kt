package app.emptytime

import app.core.TimeSync
import app.driver.jobs.EmptyTimeRepository
import logging.LogMasker
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.cylatra.network.pojo.EmptyTimeResponse
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.delay
import app.coordinator.PrefsHolder
import com.telsaria.taxi.mobile.driver.ui.job.details.vm.TimersViewModel
import emptytime.EmptyTimeState.Countdown
import emptytime.EmptyTimeState.NoTime
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class EmptyTimeInteractor(
    private val repository: EmptyTimeRepository
) {

    val state = MutableStateFlow<EmptyTimeState>(EmptyTimeState.Idle)

    val emptyTimeUpdateRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Emits only for Actual states, so Stale and Idle leave collectors on the last zone name.
     */
    val zoneNames: Flow<String?> = state
        .filterIsInstance<EmptyTimeState.Actual>()
        .map { it.info.zoneName }

    /**
     * The widget's countdown for [state], once a second: the time left until the empty time's end,
     * out of the span left when the countdown started, with the queue place. A stale answer is a
     * warning; past the connection timeout setting its age is shown too. Nothing once it ends.
     */
    fun countdown(state: EmptyTimeState) = flow<emptytime.EmptyTimeState> {
        val info = (state as? EmptyTimeState.Actual)?.info ?: (state as? EmptyTimeState.Stale)?.info
        val end = info?.emptyTime?.time
        val total = end?.minus(TimeSync.getSyncedTimeMillis())
        while (info != null && end != null && total != null) {
            val now = TimeSync.getSyncedTimeMillis()
            if (end <= now) break
            val staleMillis = (state as? EmptyTimeState.Stale)?.let { now - it.since }
            emit(
                Countdown(
                    remaining = TimersViewModel.timerDataFor(end - now, true).text,
                    total = TimersViewModel.timerDataFor(total, true).text,
                    queueNumber = info.numberInQueue,
                    isWarning = staleMillis != null,
                    connectionTimeout = staleMillis?.takeIf { it > PrefsHolder.EmptyTimeSettings.timeoutMillis }?.div(1000L)
                )
            )
            delay(1000L)
        }
        emit(NoTime)
    }

    suspend fun fetchEmptyTime() {
        LogMasker.logWarning("requestEmptyTime")
        val result = repository.getEmptyTime()
        // A Success whose data isn't an EmptyTimeResponse, or has no emptyTime, leaves the state
        // untouched; an Error turns only Actual into Stale, so an existing Stale keeps its first
        // since time.
        when (result) {
            is ScreenState.Success<*> -> (result.data as? EmptyTimeResponse)?.emptyTime
                ?.let { info -> state.value = EmptyTimeState.Actual(info) }

            // On error the last actual value is kept but marked as stale
            is ScreenState.Error -> state.update {
                (it as? EmptyTimeState.Actual)?.let { actual ->
                    EmptyTimeState.Stale(actual.info, TimeSync.getSyncedTimeMillis())
                } ?: it
            }

            else -> state.value = EmptyTimeState.Idle
        }
    }

}
