/*
 * Handles a fragment result given as a request key and a bundle. When the int read for that key is
 * -1, the bids list is set back to loading and its update scheduler is started again.
 */
package bids;

import android.os.Bundle;

import com.telsaria.taxi.mobile.driver.core.ui.ScreenState;

import app.flow.BundleUtils;
import bid.viewmodel.BidRecyclerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BidDetailsResultListener  implements Function2 {
    public final BidsRecyclerFragment owner;

    public BidDetailsResultListener(BidsRecyclerFragment owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object key, Object value) {
        String requestKey = (String) key;
        Bundle bundle = (Bundle) value;
        int intFromBundle = BundleUtils.getIntFromBundle(bundle, requestKey, "<unused var>", "bundle", "BID_DETAILS_REQUEST_RESULT");
        // Any value other than -1 leaves the list and scheduler untouched.
        if (intFromBundle == -1) {
            BidRecyclerViewModel bidsViewModel = owner.getBidsViewModel();
            bidsViewModel.postState(ScreenState.Loading.INSTANCE);
            bidsViewModel.startUpdateScheduler();
        }
        return Unit.INSTANCE;
    }
}
