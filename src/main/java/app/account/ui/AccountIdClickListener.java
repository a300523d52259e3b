/*
 * Debounced click handler that, when its view is clicked, reads the id of the extra template held
 * by the given list item and passes that UUID to the selection action.
 */
package app.account.ui;

import android.view.View;

import java.util.UUID;

import app.ui.listeners.ActionLambda;
import app.ui.list.DebouncedClickListener;
import app.ui.pricing.AddPriceExtraListItem;

public final class AccountIdClickListener extends DebouncedClickListener {
    public final AddPriceExtraListItem $accountItem;
    public final ActionLambda $onSelect;

    public AccountIdClickListener(ActionLambda actionLambda, AddPriceExtraListItem addPriceExtraListItem) {
        this.$onSelect = actionLambda;
        this.$accountItem = addPriceExtraListItem;
    }

    @Override
    public final void onDebouncedClick(View view) {
        ActionLambda actionLambda = this.$onSelect;
        // The id is read at click time rather than at construction, so the template the item holds
        // at the moment of the click is the one reported.
        UUID id = this.$accountItem.getExtraTemplate().getId();
        actionLambda.invoke(id);
    }
}
