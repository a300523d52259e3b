/*
 * Debounced click on a bid row that hands its BidListItem to the adapter's bid selection callback.
 */
package bids;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.BidListItem;

import app.ui.list.DebouncedClickListener;

public final class BidClickListener extends DebouncedClickListener {
    public final BidListAdapter owner;
    public final BidListItem item;

    public BidClickListener(BidListAdapter owner, BidListItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        // The callback is read from owner when the click fires, not at construction.
        owner.bidSelectionListener.invoke(item);
    }
}
