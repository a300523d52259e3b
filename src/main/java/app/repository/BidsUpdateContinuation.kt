/*
 * Fetches the bids from the bids API and returns that result unchanged.
 */
package app.repository

import app.network.BidsApi

suspend fun updateBids(api: BidsApi) = api.getBids()
