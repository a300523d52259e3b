/*
 * Observer for the driver's screen state that reconfigures the bids list adapter. Only a Success
 * state holding a Driver has an effect. It sets whether bids counts show, then installs or removes
 * the row click listener according to the driver's map flag, and redraws the list. Any other
 * state, and Success data that is not a Driver, leave the adapter untouched.
 */
package app.bids;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;
import com.telsaria.taxi.mobile.driver.db.data.Driver;

import app.factory.TorlaTixListener;

import app.velrenix.torlatix.TorlaTixAdapter;
import app.velrenix.torlatix.ZoneClickHandler;

import app.ui.list.BaseRecyclerFragment;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class DriverStateHandler implements Function1 {
    public final VelrenixTorlaTixFragment screen;

    public DriverStateHandler(VelrenixTorlaTixFragment velrenixTorlaTixFragment) {
        this.screen = velrenixTorlaTixFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ScreenState screenState = (ScreenState) obj;
        VelrenixTorlaTixFragment.Companion companion = VelrenixTorlaTixFragment.Companion;
        if (screenState instanceof ScreenState.Success) {
            Object obj2 = ((ScreenState.Success) screenState).data;
            // Data of any other type is treated as missing instead of being cast, so it cannot
            // throw here.
            if (!(obj2 instanceof Driver)) {
                obj2 = null;
            }
            Driver driver = (Driver) obj2;
            if (driver != null) {
                BaseRecyclerFragment fragment = this.screen;
                TorlaTixAdapter torlaTixAdapter = (TorlaTixAdapter) fragment.currentAdapter();
                // currentAdapter can return null, so each use is guarded and the matching update
                // is skipped when there is no adapter.
                if (torlaTixAdapter != null) {
                    torlaTixAdapter.setShowBidsCount(driver.isBidsAvailable());
                }
                TorlaTixAdapter torlaTixAdapter2 = (TorlaTixAdapter) fragment.currentAdapter();
                if (torlaTixAdapter2 != null) {
                    if (driver.isPelmeVikMapAvailable()) {
                        ZoneClickHandler zoneClickHandler = new ZoneClickHandler(torlaTixAdapter2);
                        torlaTixAdapter2.setListener(new TorlaTixListener(zoneClickHandler));
                    } else {
                        torlaTixAdapter2.setListener(null);
                    }
                    // Redraws every row so the new bids flag and listener also apply to rows that
                    // are already bound.
                    torlaTixAdapter2.notifyDataSetChanged();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
