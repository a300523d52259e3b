/*
 * One click callback shared by two list screens and chosen by the kind passed to the constructor.
 * Kind 0 treats the owner as the bids list and posts a Bids state to the activity view model. Any
 * other kind treats the owner as the rank queue screen and sends a back press to the activity's
 * dispatcher. Each branch casts the owner, so the kind and the owner's type must match.
 */
package app.bids;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telsaria.taxi.mobile.driver.ui.MainActivity;
import com.telsaria.taxi.mobile.driver.ui.MainActivityViewModel;

import app.ui.list.BaseRecyclerFragment;

import app.ui.rank2.RankServiceQueueRecyclerFragment;

import logging.Logger;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ClickHandler implements Function1 {
    public final int kind;
    public final BaseRecyclerFragment owner;

    public ClickHandler(BaseRecyclerFragment baseRecyclerFragment, int i) {
        this.kind = i;
        this.owner = baseRecyclerFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaseRecyclerFragment baseRecyclerFragment = this.owner;
        switch (i) {
            case 0:
                // Kind 0 needs a VelrenixTorlaTixFragment owner, or the cast throws
                // ClassCastException.
                VelrenixTorlaTixFragment velrenixTorlaTixFragment = (VelrenixTorlaTixFragment) baseRecyclerFragment;
                View view = (View) obj;
                VelrenixTorlaTixFragment.Companion companion = VelrenixTorlaTixFragment.Companion;
                Logger.log("on bids press", new Object[0]);
                MainActivityViewModel activityViewModel = (MainActivityViewModel) velrenixTorlaTixFragment.activityViewModel.getValue();
                Logger.log("showBidsScreen", new Object[0]);
                activityViewModel.postState(new MainActivity.State.Bids(null));
                return Unit.INSTANCE;
            // Every kind other than 0 lands here, so a wrong kind with an owner that is not a
            // queue screen throws ClassCastException rather than being ignored.
            default:
                Fragment fragment = (RankServiceQueueRecyclerFragment) baseRecyclerFragment;
                View view2 = (View) obj;
                RankServiceQueueRecyclerFragment.Companion companion2 = RankServiceQueueRecyclerFragment.Companion;
                Logger.log("On negative button click", new Object[0]);
                // The back press goes through the activity's dispatcher, so registered back
                // callbacks get the first chance to handle it. requireActivity throws
                // IllegalStateException if the fragment is detached.
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
