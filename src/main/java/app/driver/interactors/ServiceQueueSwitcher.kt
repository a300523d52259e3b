/*
 * Chooses where a rank's service queues come from, based on driver status, and forwards that
 * source's states to the collector. It uses locally stored queues for one status and a single
 * network load for all others.
 */
package app.driver.interactors

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.db.data.enums.DriverStatus
import java.util.UUID
import app.repository.RankServiceQueuesFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow

class ServiceQueueSwitcher(
    val interactor: RankCoordinator,
    val rankId: UUID
) {
    suspend fun switch(
        collector: FlowCollector<ScreenState>,
        status: DriverStatus
    ) = collector.emitAll(
        when (status.ordinal) {
            // Ordinal 3 picks the local source, and null rank emissions are filtered out so the
            // queue flow only sees ranks.
            3 -> {
                interactor.logger.log("observeRankServiceQueue local")
                ServiceQueueFlow(RankServiceQueuesFlow(interactor.rankRepository.rankFlow().filterNotNull()))
            }

            else -> {
                interactor.logger.log("observeRankServiceQueue network")
                // This flow is cold, so the request runs only when emitAll collects it.
                flow<ScreenState> {
                    RankDetailsLoader(interactor, rankId).load(this)
                }
            }
        }
    )
}
