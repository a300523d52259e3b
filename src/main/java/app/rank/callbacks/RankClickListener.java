/*
 * Debounced click handler for a rank row that passes the bound RankItem to the view holder's item
 * listener.
 */
package app.rank.callbacks;

import android.view.View;

import app.ui.list.DebouncedClickListener;
import com.telsaria.taxi.mobile.driver.ui.rank.vm.RanksViewModel;

public final class RankClickListener extends DebouncedClickListener {

    public final RankViewHolder viewHolder;
    public final RanksViewModel.RankItem item;

    public RankClickListener(RankViewHolder rankViewHolder, RanksViewModel.RankItem rankItem) {
        super();
        // The item is fixed when the listener is created, so a recycled view holder needs a new
        // listener to report a different item.
        this.viewHolder = rankViewHolder;
        this.item = rankItem;
    }

    @Override // app.ui.list.DebouncedClickListener
    public final void onDebouncedClick(View view) {
        // The item listener is read at click time, so if it is replaced after binding, the new one
        // is called.
        this.viewHolder.getItemListener().invoke(this.item);
    }
}
