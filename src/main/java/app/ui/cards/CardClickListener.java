/*
 * A click listener that holds one CreditCard and passes the whole card to the adapter's click
 * handler, but only when the card has an id.
 */
package app.ui.cards;

import android.view.View;

import com.telsaria.taxi.mobile.driver.db.data.CreditCard;

public final class CardClickListener implements View.OnClickListener {
    public final CreditCard card;
    public final CreditCardAdapter handler;

    public CardClickListener(CreditCard card, CreditCardAdapter handler) {
        this.card = card;
        this.handler = handler;
    }

    @Override
    public final void onClick(View view) {
        // Cards without an id are ignored, so the handler never receives one.
        if(this.card.getId() != null){
            this.handler.getClickHandler().invoke(this.card);
        }
    }
}
