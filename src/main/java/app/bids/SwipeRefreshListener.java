/*
 * Pull-to-refresh listener for the bids list that logs the pull and then immediately tells the
 * view model that refreshing has ended.
 */
package app.bids;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import logging.Logger;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final VelrenixTorlaTixFragment screen;

    public SwipeRefreshListener(VelrenixTorlaTixFragment velrenixTorlaTixFragment) {
        this.screen = velrenixTorlaTixFragment;
    }

    @Override
    public final void onRefresh() {
        VelrenixTorlaTixFragment.Companion companion = VelrenixTorlaTixFragment.Companion;
        Logger.log("on swipe refresh pulled", new Object[0]);
        // Only the view model's refreshing flag is cleared; nothing is reloaded in this method.
        this.screen.getViewModel().setRefreshing(false);
    }
}
