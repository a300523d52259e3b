/*
 * A click listener bound to one row position. It reports the UUID of the card at that position to
 * the adapter's listener and does nothing when that id is null.
 */
package app.ui.cards;

import android.view.View;

import java.util.UUID;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final CreditCardAdapter adapter;
    public final int position;

    public AdapterItemClickListener(CreditCardAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        CreditCardAdapter creditCardAdapter = this.adapter;
        // The position is fixed when the listener is made, so if the card list changes before the
        // click, this may read another card or throw IndexOutOfBoundsException.
        UUID uUID = creditCardAdapter.getCards().get(this.position).getId();
        if (uUID != null)
            creditCardAdapter.getListener().invoke(uUID);
    }
}
