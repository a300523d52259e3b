/*
 * Wraps the list of BidListItem entries returned for a bid listing.
 */
package com.telsaria.taxi.mobile.driver.network.pojo.booking.bids

import com.telsaria.taxi.mobile.driver.db.data.BidListItem

data class GetBidsResponse(
    val bids: List<BidListItem>
)
