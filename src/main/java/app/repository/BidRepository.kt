/*
 * Fetches bids from the bids API through RestManager and keeps the latest list in cachedBids.
 * getBids serves that list while the caller's time since its last fetch is under the polling rate.
 * placeBid and refreshBids both clear the cache, so the next getBids goes to the server.
 * refreshBids publishes the bid count through bidsState instead of returning it.
 */
package app.repository

import app.core.AppPrefs
import app.core.TimeSync
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.GetBidByIdRequest
import com.telsaria.taxi.mobile.driver.network.pojo.booking.bids.PlaceBidRequest
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BidTakenPayload
import com.telsaria.taxi.mobile.driver.network.RestManager
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Date
import java.util.UUID

class BidRepository : BaseRepository() {
    companion object {
        /**
         * The setting is in seconds with a default of 60, converted to milliseconds: 60 becomes
         * 60000.
         */
        fun getBidsPollingRate(): Long {
            return AppPrefs.SettingsStore.preferences.getInt(
                "BIDS_UPDATE_POLLING_RATE",
                60
            ) * 1000L
        }
    }

    /**
     * Callers only get copies of this list, so later clears or refills don't change lists already
     * returned.
     */
    internal val cachedBids = ArrayList<Any>()
    var lastFetchTime: Date? = null

    /**
     * Holds a success with count 0 until refreshBids emits the server's count.
     */
    val bidsState = MutableStateFlow<ScreenState>(ScreenState.Success(0))
    val bidTakenEvents = MutableSharedFlow<BidTakenPayload>()

    suspend fun fetchBidStatus(bidId: UUID): ScreenState {
        val response = RestManager.execute(
            { getBidById(GetBidByIdRequest(bidId)) },
            api.bidsApi.value
        )

        return response.toScreenState {
            ScreenState.Success(it.data.bid)
        }
    }

    suspend fun placeBid(bidId: UUID): ScreenState {
        val response = RestManager.execute(
            { placeBid(PlaceBidRequest(bidId, TimeSync.now())) },
            api.bidsApi.value
        )

        return response.toScreenState {
            // Emptying the cache after placing a bid makes the next getBids call refetch instead
            // of serving the old list.
            this.cachedBids.clear()
            ScreenState.Success(it.data.success)
        }
    }

    suspend fun getBids(timeSinceLastFetch: Long): ScreenState {
        // Serve the cached bids while the polling interval has not elapsed
        if (timeSinceLastFetch < getBidsPollingRate()) {
            // An empty cache falls through to the network even inside the interval. For example,
            // 30000 ms since the last fetch with a 60000 ms rate and no cached bids still fetches.
            if (cachedBids.isNotEmpty()) {
                return ScreenState.Success(ArrayList(cachedBids))
            }
        }

        val response = RestManager.execute(
            { getBids() },
            api.bidsApi.value
        )

        // The cache is replaced with the fresh list, and the returned value is a copy of that
        // cache list.
        val bids = response.toScreenState {
            this.cachedBids.clear()
            this.cachedBids.addAll(it.data.bids)
            // lastFetchTime is only set here, when a fetched list replaces the cache.
            this.lastFetchTime = TimeSync.now()
            return@toScreenState ScreenState.Success(ArrayList(this.cachedBids))
        }
        return bids
    }

    suspend fun refreshBids() {
        val response = RestManager.execute(
            { getBidsCount() },
            api.bidsApi.value
        )

        // The count is what the bids badge shows.
        bidsState.emit(response.toScreenState {
            // Refreshing the count also drops the cached list, so the next getBids refetches.
            this.cachedBids.clear()
            ScreenState.Success(it.data.bidsCount)
        })
    }
}
