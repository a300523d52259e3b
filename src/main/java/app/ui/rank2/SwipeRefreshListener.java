/*
 * Handles a swipe-to-refresh pull on the ranks screen by logging a warning and asking the
 * fragment's view model to load ranks again.
 */
package app.ui.rank2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import logging.LogMasker;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final RanksFragment host;

    public SwipeRefreshListener(RanksFragment rankFragment) {
        this.host = rankFragment;
    }

    @Override
    public final void onRefresh() {
        RanksFragment.Companion companion = RanksFragment.Companion;
        LogMasker.logWarning("On swipe refresh pull", new Object[0]);
        // The view model is looked up on each pull instead of being stored.
        this.host.getViewModel().loadRanks();
    }
}
