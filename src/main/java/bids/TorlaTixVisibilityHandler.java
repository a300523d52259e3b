/*
 * Shows or hides the bids fragment's toolbar right button according to the Boolean it receives.
 * When shown, the button uses the ic_ab_torlatix icon and an ActionClickHandler built with 0. A
 * null value throws NullPointerException on unboxing.
 */
package bids;

import com.telsaria.taxi.mobile.driver.v2.deltataxis.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TorlaTixVisibilityHandler  implements Function1 {
    public final BidsRecyclerFragment owner;

    public TorlaTixVisibilityHandler(BidsRecyclerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        boolean visible = (Boolean) value;
        BidsRecyclerFragment owner = this.owner;
        if (visible) {
            owner.getBinding().toolbar.setRightButton(R.drawable.ic_ab_torlatix, new ActionClickHandler(owner, 0));
        } else {
            owner.getBinding().toolbar.hideRightButton();
        }
        return Unit.INSTANCE;
    }
}
