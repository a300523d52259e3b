package app.actions

import bids.BidsRecyclerFragment
import com.telsaria.taxi.mobile.driver.db.data.BidListItem
import logging.LogMasker

/**
 * The details button of a bid row: opens the bid's details, as a tap on the row does.
 */
class OnPriceBidClickListener(private val fragment: BidsRecyclerFragment) : (BidListItem) -> Unit {
    override fun invoke(item: BidListItem) {
        LogMasker.logWarning("on bid details click: bid id=${item.id}")
        fragment.activityViewModel.showBidDetails(item.id)
    }
}
