/*
 * Asks the given bids API for the current bids count and returns its result.
 */
package app.repository

import app.network.BidsApi

class BidsCountUpdater {
    suspend fun updateBidsCount(bidApi: BidsApi) = bidApi.getBidsCount()
}
