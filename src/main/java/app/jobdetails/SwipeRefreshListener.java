/*
 * Pull-to-refresh handler for the scheduled jobs list: each pull logs a warning and launches a
 * reload job on the list fragment's jobs view model.
 */
package app.jobdetails;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.job.scheduled.ScheduledJobsReloadJob;
import app.job.scheduled.ScheduledJobsViewModel;
import logging.LogMasker;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ScheduledJobsListFragment viewModel;

    public SwipeRefreshListener(final ScheduledJobsListFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onRefresh() {
        ScheduledJobsListFragment.Companion companion = ScheduledJobsListFragment.Companion;
        LogMasker.warn("On swipe refresh pulled", new Object[0]);

        final ScheduledJobsViewModel viewModel = this.viewModel.getJobsViewModel();
        // A new ScheduledJobsReloadJob is created per pull, so repeated pulls each launch their
        // own job.
        viewModel.launch(new ScheduledJobsReloadJob(viewModel));
    }
}
