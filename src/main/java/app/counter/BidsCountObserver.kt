package app.counter

import androidx.lifecycle.Observer
import bids.BidsRecyclerFragment
import com.telsaria.taxi.mobile.driver.core.ui.ScreenState

/**
 * Shows the number of bids beside the bids screen's title; no count (or 0) clears it.
 */
class BidsCountObserver(private val fragment: BidsRecyclerFragment) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        val count = (value as? ScreenState.Success<*>)?.data as? Int ?: 0
        if (count > 0) {
            fragment.binding.toolbar.setCounter(count)
        } else {
            fragment.binding.toolbar.hideCounter()
        }
    }
}
