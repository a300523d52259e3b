/*
 * Adapts a flow of service-queue lists into screen states. Collecting it collects the upstream
 * through a collector that wraps each list in ScreenState.Success.
 */
package app.driver.interactors

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import app.repository.RankServiceQueuesFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ServiceQueueFlow(val upstream: RankServiceQueuesFlow) :
    Flow<ScreenState.Success<List<RankServiceQueue>>> {
    override suspend fun collect(collector: FlowCollector<ScreenState.Success<List<RankServiceQueue>>>) =
        upstream.collect(ServiceQueueCollector(collector))

    class ServiceQueueCollector(val collector: FlowCollector<ScreenState.Success<List<RankServiceQueue>>>) :
        FlowCollector<List<RankServiceQueue>> {
        // Unlike RankDetailsLoader, this does not turn an empty list into Empty.
        override suspend fun emit(value: List<RankServiceQueue>) {
            collector.emit(ScreenState.Success(value))
        }
    }
}
