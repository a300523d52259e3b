/*
 * Fetches one rank's service queues over the network and reports the outcome as screen states,
 * emitting Loading first and then exactly one final state.
 */
package app.driver.interactors

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.RankServiceQueue
import com.telsaria.taxi.mobile.driver.network.RestManager
import com.telsaria.taxi.mobile.driver.network.RestResponse
import java.util.UUID
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsRequest
import kotlinx.coroutines.flow.FlowCollector
import app.common.toLatLng
import providers.ComponentHolder as Graph

class RankDetailsLoader(
    val interactor: RankCoordinator,
    val rankId: UUID
) {
    suspend fun load(collector: FlowCollector<ScreenState>) {
        // Loading goes out before the request, so collectors show it while the request runs.
        collector.emit(ScreenState.Loading)
        // If there is no current location, the request is sent with a null location.
        val location = interactor.locationProvider.getCurrentLocation()?.toLatLng()
        // The lambda builds the request, which runs against the rank API taken from the component
        // graph.
        val result = RestManager.execute(
            { getRankDetails(RankDetailsRequest(rankId, location)) },
            Graph.getComponent().apiProvider().rankApi.value
        )
        collector.emit(
            when (result) {
                is RestResponse.Success -> result.data?.let { response ->
                    if (response.rank.serviceQueues.isEmpty()) ScreenState.Empty
                    else ScreenState.Success(response.rank.serviceQueues)
                } ?: ScreenState.Error(-1, null)

                is RestResponse.Error -> ScreenState.Error(result.code, result.message)
            }
        )
    }
}
