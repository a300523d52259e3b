/*
 * Debounced click handler for a row of price extras. On click it drops focus from the owning view
 * holder's amount field, then hands the item's UUID to the price extra click handler.
 */
package app.account.ui;

import android.view.View;

import java.util.UUID;

import app.ui.list.DebouncedClickListener;
import app.ui.pricing.ExtrasListItem;
import app.ui.pricing.PriceExtraItemClickHandler;

public final class AccountSelectClickListener extends DebouncedClickListener {
    public final PriceExtraItemClickHandler $callback;
    public final ExtrasListItem $item;
    public final EditPriceExtrasViewHolder this$0;

    public AccountSelectClickListener(EditPriceExtrasViewHolder editPriceExtrasViewHolder, PriceExtraItemClickHandler priceExtraItemClickHandler, ExtrasListItem extrasListItem) {
        this.this$0 = editPriceExtrasViewHolder;
        this.$callback = priceExtraItemClickHandler;
        this.$item = extrasListItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        // Focus is cleared before the callback runs, so the amount field has already lost focus by
        // the time the handler reacts to the selection.
        this.this$0.getAmountEditText().clearFocus();
        PriceExtraItemClickHandler priceExtraItemClickHandler = this.$callback;
        UUID uuid = this.$item.getId();
        priceExtraItemClickHandler.invoke(uuid);
    }
}
