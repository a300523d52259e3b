/*
 * Polls the bid repository in a loop and posts each result, keeping fetches about one polling
 * interval apart. The loop is started from init and held in updateJob; startUpdateScheduler
 * cancels any running loop before launching a new one, and an Error result stops it.
 */
package bid.viewmodel

import app.core.TimeSync
import app.repository.BidRepository
import app.repository.BidRepositoryHolder
import app.viewmodel.BaseViewModel
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import logging.Logger as AppLogger

class BidRecyclerViewModel : BaseViewModel() {

    private var updateJob: Job? = null

    init {
        startUpdateScheduler()
    }

    fun startUpdateScheduler() {
        stopUpdateScheduler()
        if (updateJob == null)
            updateJob = launch {
                delay(1000L)
                while (isActive) {
                    val repository = BidRepositoryHolder.getBidRepository()
                    val nowMillis = TimeSync.syncedTimeMillis
                    // Wait only for the rest of the polling interval since the last fetch
                    var delay = nowMillis - (repository.lastFetchTime?.time ?: 0L)
                    // With a 30 s rate, a fetch 10 s ago gives a 20 s wait; with no earlier fetch
                    // the elapsed time counts from zero, so the wait is capped at the full rate.
                    when {
                        delay > BidRepository.getBidsPollingRate() -> delay = BidRepository.getBidsPollingRate()
                        else -> delay = BidRepository.getBidsPollingRate() - delay
                    }

                    AppLogger.logWarning("Start update bids scheduler, delay = ${delay / 1000}, default delay = ${BidRepository.getBidsPollingRate() / 1000}")
                    val data = BidRepositoryHolder.getBidRepository().getBids(delay)
                    if (data is ScreenState.Error)
                        // Cancelling its own job ends the loop once the error has been posted; a
                        // later startUpdateScheduler call resumes polling.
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
