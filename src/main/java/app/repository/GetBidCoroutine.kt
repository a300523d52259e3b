package app.repository

import app.network.BidsApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdRequest
import java.util.UUID

class GetBidCoroutine(private val bidId: UUID) {
    /**
     * Both the response and the bid inside it may be null.
     */
    suspend operator fun invoke(bidsApi: BidsApi): ApiResponse<Bid?>? {
        val request = GetBidByIdRequest(bidId)
        return bidsApi.getBidById(request)
    }
}
