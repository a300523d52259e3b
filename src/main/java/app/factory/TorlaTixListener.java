/*
 * Typed selection listener for zones. Each selection passes the item and then its position to the
 * zone click handler, reversing the base callback's index-first order.
 */
package app.factory;

import com.telsaria.taxi.mobile.driver.db.data.VelrenixTorlaTix;

import app.velrenix.torlatix.ZoneClickHandler;

public final class TorlaTixListener extends OnListItemSelected<VelrenixTorlaTix> {
    public final ZoneClickHandler callback;

    public TorlaTixListener(ZoneClickHandler zoneClickHandler) {
        super();
        this.callback = zoneClickHandler;
    }

    @Override
    public final void W(int i, VelrenixTorlaTix obj) {
        this.callback.invoke(obj, i);
    }
}
