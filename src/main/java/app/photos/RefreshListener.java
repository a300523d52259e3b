/*
 * Links a swipe-to-refresh gesture to the photos screen: each onRefresh call asks the
 * JobPhotosFragment's view model to refresh, the same step ActionFunction takes for code 0.
 */
package app.photos;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final JobPhotosFragment fragment;

    public RefreshListener(JobPhotosFragment jobPhotosFragment) {
        this.fragment = jobPhotosFragment;
    }

    @Override
    public final void onRefresh() {
        JobPhotosFragment.Companion companion = JobPhotosFragment.Companion;
        this.fragment.getViewModel().refresh();
    }
}
