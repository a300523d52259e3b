/*
 * Wraps one bid id so a caller holding a BidsApi can invoke it and fetch that bid through a
 * GetBidByIdRequest.
 */
package app.repository

import app.network.BidsApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdRequest
import java.util.UUID
import com.telsaria.taxi.mobile.driver.network.RestResponse
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdResponse

/**
 * The id is fixed at construction, so every invocation asks for the same bid.
 */
class GetBidCoroutine(private val bidId: UUID) {
    /**
     * The bid comes back wrapped in the API response.
     */
    suspend operator fun invoke(bidsApi: BidsApi): RestResponse<GetBidByIdResponse> {
        val request = GetBidByIdRequest(bidId)
        return bidsApi.getBidById(request)
    }
}
