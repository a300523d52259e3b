/*
 * Takes a successful bids response, stamps the repository's last fetch time, replaces the
 * repository's cached bid list with the response bids, then emits the bid count to the
 * repository's bids state and returns a screen state.
 */
package app.repository

import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidsResponse

class BidsUpdateCollector(private val repository: BidRepository) {

    suspend operator fun invoke(args: ScreenState.Success<GetBidsResponse>): ScreenState {

        val now = TimeSync.now()

        repository.lastFetchTime = now

        val bidsState = repository.bidsState
        val bidsList = repository.cachedBids
        val restBids = args.data.bids

        bidsList.clear()
        if (restBids.isNotEmpty()) {
            bidsList.addAll(restBids)
        }

        // An empty list emits Success(0) and returns Empty; three bids emit Success(3) and return
        // Success with those bids.
        return if (restBids.isEmpty()) {
            bidsState.emit(ScreenState.Success(0))
            ScreenState.Empty
        } else {
            bidsState.emit(ScreenState.Success(restBids.size))
            ScreenState.Success(restBids)
        }
    }

}
