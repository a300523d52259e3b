package bid.viewmodel

import app.core.TimeSync
import app.repository.BidRepositoryProvider
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger as AppLogger

/**
 * Polls bids in a loop from creation until it is stopped or a fetch returns Error.
 */
class BidRecyclerViewModel : BaseViewModel() {

    private var updateJob: Job? = null

    init {
        startUpdateScheduler()
    }

    fun startUpdateScheduler() {
        // Cancels any running loop first, so calling this again restarts polling instead of
        // running two loops.
        stopUpdateScheduler()
        if (updateJob == null)
            updateJob = launch {
                delay(1000L)
                while (isActive) {
                    val repository = BidRepositoryProvider.getRepository()
                    val nowMillis = TimeSync.getSyncedTimeMillis()
                    // Wait only for the rest of the polling interval since the last fetch
                    var delay = nowMillis - (repository.lastFetchTime?.time ?: 0L)
                    when {
                        // For example, with a 30000 ms rate, a fetch 12000 ms ago gives 18000.
                        // With no fetch yet, or one more than 30000 ms ago, the wait is the full
                        // 30000.
                        delay > repository.bidsPollingRate -> delay = repository.bidsPollingRate
                        else -> delay = repository.bidsPollingRate - delay
                    }

                    AppLogger.logWarning("Start update bids scheduler, delay = ${delay / 1000}, default delay = ${BidRepositoryProvider.getRepository().bidsPollingRate / 1000}")
                    val data = BidRepositoryProvider.getRepository().getBids(delay)
                    if (data is ScreenState.Error)
                        // This cancels the loop that is running this code. The Error is still
                        // posted, and then delay() ends the loop.
                        stopUpdateScheduler()

                    postState(data)
                    delay(delay)
                }
            }
    }

    fun stopUpdateScheduler() {
        if (updateJob != null) {
            AppLogger.logWarning("Stop update bids scheduler")
            updateJob?.cancel()
            updateJob = null
        }
    }

}
