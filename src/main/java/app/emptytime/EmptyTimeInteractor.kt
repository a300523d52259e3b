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
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

class EmptyTimeInteractor(
    private val repository: EmptyTimeRepository
) {

    private val state = MutableStateFlow<EmptyTimeState>(EmptyTimeState.Idle)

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
