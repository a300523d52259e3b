/*
 * Declares the rank queue endpoints as Retrofit suspend POSTs: listing ranks, joining or leaving a
 * queue, and reading one rank's details.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.rank.JoinQueueRequest
import com.telsaria.taxi.mobile.driver.network.pojo.rank.LoadRanksRequest
import com.telsaria.taxi.mobile.driver.network.pojo.rank.LoadRanksResponse
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsRequest
import com.telsaria.taxi.mobile.driver.network.pojo.rank.RankDetailsResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RankApi {

    @POST("ranks")
    suspend fun loadRanks(@Body loadRanksRequest: LoadRanksRequest): RestResponse<LoadRanksResponse>

    @POST("ranks/join")
    suspend fun joinRank(@Body joinQueueRequest: JoinQueueRequest): RestResponse<RankDetailsResponse>

    /**
     * Leaving reuses JoinQueueRequest as its body. Join, leave and details all return
     * RankDetailsResponse, so each yields the same payload shape.
     */
    @POST("ranks/leave")
    suspend fun leaveRank(@Body leaveQueueRequest: JoinQueueRequest): RestResponse<RankDetailsResponse>

    @POST("ranks/details")
    suspend fun getRankDetails(@Body rankDetailsRequest: RankDetailsRequest): RestResponse<RankDetailsResponse>
}
