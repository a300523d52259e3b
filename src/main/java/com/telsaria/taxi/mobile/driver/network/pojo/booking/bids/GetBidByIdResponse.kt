/*
 * Wraps one BidDetails object, the reply for a single-bid lookup.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.bids

import com.telsaria.taxi.mobile.driver.db.data.BidDetails

data class GetBidByIdResponse(
    val bid: BidDetails
)
