/*
 * Click callback for the map screen that opens the bids screen. On each press it logs twice, posts
 * a Bids state with a null argument to the activity's shared view model, and returns Unit as a
 * Kotlin Function1 must.
 */
package app.bids;

import android.view.View;

import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BidsClickHandler implements Function1<View, Unit> {
    public final VelrenixTorlaTixMapFragment screen;

    public BidsClickHandler(VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment) {
        this.screen = velrenixTorlaTixMapFragment;
    }

    @Override
    public final Unit invoke(View view) {
        VelrenixTorlaTixMapFragment.Companion companion = VelrenixTorlaTixMapFragment.Companion;
        VelrenixTorlaTixMapFragment velrenixTorlaTixMapFragment = this.screen;
        Logger.log("on bids press", new Object[0]);
        // The view model is fetched from the stored screen on every press, so the screen must
        // still be able to supply it when the click arrives.
        MainActivityViewModel sharedViewModel = velrenixTorlaTixMapFragment.getMainActivityViewModel();
        Logger.log("showBidsScreen", new Object[0]);
        sharedViewModel.postState(new MainActivity.State.Bids(null));
        return Unit.INSTANCE;
    }
}
