package app.bidlist

import androidx.lifecycle.Observer
import app.factory.HeaderFooterAdapter
import bids.BidsRecyclerFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BidListItem
import logging.LogMasker

/**
 * The bids list's states: Loading shows progress, Success the bids (the empty state when there
 * are none), Empty the empty state and Error the retry placeholder.
 */
class BidsObserver(private val fragment: BidsRecyclerFragment) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        LogMasker.logWarning("bids state = $value")
        when (value) {
            is ScreenState.Loading -> fragment.showLoadingState()
            is ScreenState.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                val bids = (value.data as? List<BidListItem>).orEmpty()
                @Suppress("UNCHECKED_CAST")
                (fragment.adapter as HeaderFooterAdapter<BidListItem>?)?.setItems(bids)
                if (bids.isEmpty()) fragment.showEmptyState(null) else fragment.showListState()
            }
            is ScreenState.Error -> fragment.showErrorState()
            else -> fragment.showEmptyState(null)
        }
    }
}
