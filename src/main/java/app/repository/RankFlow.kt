/*
 * Flow of ranks. Each collect call collects the upstream Driver flow again and maps every driver
 * through RankCollector.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Rank
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RankFlow(private val upstream: Flow<Driver>) : Flow<Rank?> {
    override suspend fun collect(collector: FlowCollector<Rank?>) {
        upstream.collect(RankCollector(collector))
    }
}
