/*
 * Requests details of one rank by wrapping the rank id and location in a RankDetailsRequest,
 * returning the reply as Any?.
 */
package app.repository

import app.network.RankApi
import com.google.android.gms.maps.model.LatLng
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsRequest
import java.util.UUID

internal class RankDetailsLoader(
    private val rankId: UUID,
    private val location: LatLng,
) {
    suspend fun load(api: RankApi): Any? {
        return api.getRankDetails(
            RankDetailsRequest(rankId, location)
        )
    }
}
