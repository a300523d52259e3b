/*
 * One callback type whose type value picks its job: updating the map toolbar's bids button from a
 * screen state, or starting a place-bid request for a clicked list item. The fragment and the
 * incoming value are cast to the types the chosen job expects, so a mismatched pairing throws
 * ClassCastException.
 */
package app.bids

import androidx.fragment.app.Fragment
import bids.BidsRecyclerFragment
import bid.viewmodel.PlaceBidCoroutine
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState
import com.telsaria.taxi.mobile.driver.db.data.BidListItem
import com.telsaria.taxi.mobile.driver.ui.job.bids.vm.PlaceBidViewModel
import com.telsaria.taxi.mobile.driver.v2.deltataxis.R
import logging.LogMasker

/**
 * The type selects one of two uses: 0 observes the bids count for VelrenixTorlaTixMapFragment, and
 * any other value handles a bid click from BidsRecyclerFragment.
 */
class TorlaTixStateObserver(type: Int, fragment: Fragment) : Function1<Any?, Unit> {
    val type: Int
    val fragment: Fragment

    init {
        this.type = type
        this.fragment = fragment
    }

    override fun invoke(obj: Any?) {
        val type = this.type
        val fragment = this.fragment
        when (type) {
            0 -> {
                fragment as VelrenixTorlaTixMapFragment
                obj as ScreenState
                if (obj is ScreenState.Success<*>) {
                    // The right button and its click handler are set again on every success, so
                    // the button reappears after an earlier Empty state hid it.
                    fragment.binding.toolbarView.setRightButton(R.drawable.ic_ab_bids, BidsClickHandler(fragment))
                    // Data that is null or not an Int shows a count of 0.
                    val count = obj.data as? Int ?: 0
                    LogMasker.logWarning("on bids count update: count = $count")
                    fragment.binding.toolbarView.updateButtonCounter(count)
                } else if (obj is ScreenState.Empty) {
                    fragment.binding.toolbarView.hideRightButton()
                }
            }
            else -> {
                fragment as BidsRecyclerFragment
                obj as BidListItem
                LogMasker.logWarning("on bid place click: bid id=${obj.id}")
                val viewModel: PlaceBidViewModel = fragment.placeBidViewModel
                val bidId = obj.id
                // The bid id is stored and Loading is posted before the coroutine starts, so
                // observers see the pending state first.
                viewModel.bidId = bidId
                viewModel.postState(ScreenState.Loading)
                viewModel.launch { PlaceBidCoroutine(bidId, viewModel).run() }
            }
        }
    }
}
