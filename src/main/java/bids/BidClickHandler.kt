/*
 * Handles a tapped bid row by logging the bid's id and asking the fragment's activity view model
 * to open details for that bid.
 */
package bids

import app.factory.OnListItemSelected as t_2
import com.telsaria.taxi.mobile.driver.db.data.BidListItem
import logging.LogMasker

class BidClickHandler(private val fragment: BidsRecyclerFragment) : t_2<BidListItem>() {
    override fun W(position: Int, o: BidListItem) {
        val item = (o as BidListItem)
        LogMasker.logWarning("on open bid details click: bid id=${item.id}")
        fragment.activityViewModel.showBidDetails(item.id)

    }
}
