/*
 * Turns each Driver into a rank value: the driver's rank if isInRank is true, otherwise null,
 * which is still emitted downstream.
 */
package app.repository

import com.telsaria.taxi.mobile.driver.db.data.Driver
import com.telsaria.taxi.mobile.driver.db.data.Rank
import kotlinx.coroutines.flow.FlowCollector

class RankCollector(private val collector: FlowCollector<Rank?>) : FlowCollector<Driver> {
    override suspend fun emit(value: Driver) {

        val result = if (value.isInRank) {
            value.rank
        } else {
            null
        }

        collector.emit(result)
    }
}
