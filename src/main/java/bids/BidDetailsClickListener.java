/*
 * Debounced click that passes its BidListItem to the adapter's job click callback, not to the bid
 * selection one.
 */
package bids;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.BidListItem;

import app.ui.list.DebouncedClickListener;

public final class BidDetailsClickListener extends DebouncedClickListener {
    public final BidListAdapter owner;
    public final BidListItem item;

    public BidDetailsClickListener(BidListAdapter owner, BidListItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onDebouncedClick(final View view) {
        // jobClickListener is looked up on owner when the click fires.
        owner.jobClickListener.invoke(item);
    }
}
