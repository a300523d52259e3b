package app.jobdetails;

import kotlin.jvm.functions.Function0;

public final class FragmentFlowProvider implements Function0 {

    public final ScheduledJobsListFragment viewModel;

    public FragmentFlowProvider(final ScheduledJobsListFragment viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Returns the fragment's parent fragment on every call; nothing is cached here.
     */
    @Override
    public final Object invoke() {
        ScheduledJobsListFragment.Companion companion = ScheduledJobsListFragment.Companion;
        return viewModel.requireParentFragment();
    }
}
