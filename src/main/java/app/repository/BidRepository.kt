package app.repository

import app.core.AppPrefs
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
         * The setting is in seconds, default 60, returned in milliseconds (60 -> 60000).
         */
        fun getBidsPollingRate(): Long {
            return AppPrefs.SettingsStore.getPreferences().getInt(
                "BIDS_UPDATE_POLLING_RATE",
                60
            ) * 1000L
        }
    }

    private val cachedBids = ArrayList<Any>()
    private var lastFetchTime: Date? = null

    /**
     * Starts as Success(0) until the first fetch replaces it.
     */
    val bidsState = MutableStateFlow<ScreenState>(ScreenState.Success(0))
    val bidTakenEvents = MutableSharedFlow<BidTakenPayload>()

    suspend fun fetchBidStatus(bidId: UUID): ScreenState {
        val response = RestManager.execute(
            apiBridge = appContainer.bidsApi.value,
            call = { getBidById(bidId) }
        )

        return response.toScreenState {
            // A missing readOnly flag is treated as false.
            it.readOnly ?: false
        }
    }

    suspend fun declineBid(bidId: UUID): ScreenState {
        val response = RestManager.execute(
            apiBridge = appContainer.bidsApi.value,
            call = { declineBid(bidId) }
        )

        return response.toScreenState {
            // Clearing the cache makes the next getBids fetch again, even inside the polling
            // interval.
            this.cachedBids.clear()
        }
    }

    suspend fun getBids(timeSinceLastFetch: Long): ScreenState {
        // Serve the cached bids while the polling interval has not elapsed
        if (timeSinceLastFetch < getBidsPollingRate()) {
            // An empty cache always triggers a fetch, so "no bids" is never served from the cache.
            if (cachedBids.isNotEmpty()) {
                return ScreenState.Success(cachedBids)
            }
        }

        val response = RestManager.execute(
            apiBridge = appContainer.bidsApi.value,
            call = { getBids() }
        )

        // The cache is replaced with the fresh list, and the returned value is that same cache
        // list.
        val bids = response.toScreenState {
            this.cachedBids.clear()
            this.cachedBids.addAll(it.data)
            return@toScreenState this.cachedBids
        }
        return bids
    }

    suspend fun refreshBids() {
        val response = RestManager.execute(
            apiBridge = appContainer.bidsApi.value,
            call = { updateBidCounter() }
        )

        response.toScreenState {
            // Emptying the cache forces the next getBids to fetch.
            this.cachedBids.clear()
        }
    }
}
