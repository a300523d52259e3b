/*
 * Turns a flow of Driver records into a flow of their ranks. Collecting it collects the upstream
 * through a collector that forwards each driver's rank, null included.
 */
package app.driver.interactors

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Rank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DriverRankFlow(val upstream: Flow<Driver>) : Flow<Rank?> {
    override suspend fun collect(collector: FlowCollector<Rank?>) =
        upstream.collect(RankCollector(collector))

    class RankCollector(val collector: FlowCollector<Rank?>) : FlowCollector<Driver> {
        override suspend fun emit(value: Driver) = collector.emit(value.rank)
    }
}
