/*
 * Retrofit declarations for the bid endpoints, all suspending POSTs returning RestResponse. The
 * count and list calls declare no body parameter, so Retrofit sends an empty POST body; placing a
 * bid and fetching one bid send a request object as the body.
 */
package app.network

import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.BidsCountResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidsResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.PlaceBidRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.PlaceBidResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface BidsApi {

    @POST("bids/count")
    suspend fun getBidsCount(
    ): RestResponse<BidsCountResponse>

    @POST("bids/place")
    suspend fun placeBid(
        @Body request: PlaceBidRequest
    ): RestResponse<PlaceBidResponse>

    @POST("bids")
    suspend fun getBids(
    ): RestResponse<GetBidsResponse>

    @POST("bids/item")
    suspend fun getBidById(
        @Body request: GetBidByIdRequest
    ): RestResponse<GetBidByIdResponse>
}
