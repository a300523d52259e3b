/*
 * Sends the given map position to the rank API as a load-ranks request and returns its reply
 * untyped.
 */
package app.repository

import app.network.RankApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.rank.LoadRanksRequest

internal class LoadRanksContinuation(val location: LatLng) {
    suspend fun invoke(api: RankApi): Any {
        val request = LoadRanksRequest(location)
        return api.loadRanks(request)
    }
}
