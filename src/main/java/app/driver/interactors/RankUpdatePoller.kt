/*
 * Syncs the rank by location and emits a tick after each sync, waiting delayMillis between rounds
 * until the collecting coroutine is cancelled.
 */
package app.driver.interactors

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class RankUpdatePoller(val delayMillis: Long, val interactor: RankCoordinator) {
    suspend fun poll(collector: FlowCollector<Unit>) {
        while (coroutineContext.isActive) {
            interactor.syncRankByLocation()
            collector.emit(Unit)
            delay(delayMillis)
        }
    }
}
