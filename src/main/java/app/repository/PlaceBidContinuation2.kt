/*
 * Places a bid on a booking through the bids API. The request is stamped with the current time
 * from the shared time sync instance.
 */
package app.repository

import app.core.TimeSync
import app.network.BidsApi
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.PlaceBidRequest
import java.util.UUID

internal class PlaceBidContinuation2(val bookingId: UUID) {
    suspend fun invoke(api: BidsApi): Any {
        val instance = TimeSync.instance
        val date = instance.now()
        val request = PlaceBidRequest(bookingId, date)
        return api.placeBid(request)
    }

}
