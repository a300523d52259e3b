/*
 * Fragment result listener for the container fragment, where the key is the request key string and
 * the result is a Bundle. When the REQUEST_RESULT int read from that bundle is -1, it launches a
 * scheduled jobs reload on the container's view model. Any other value leaves the list as it is.
 */
package app.jobdetails;

import android.os.Bundle;

import app.job.scheduled.ScheduledJobsReloadJob;
import app.job.scheduled.ScheduledJobsViewModel;
import app.flow.BundleUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RouteResultListener implements Function2 {

    public final ScheduledJobsContainerFragment viewModel;

    public RouteResultListener(final ScheduledJobsContainerFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object key, final Object result) {
        final String requestKey = (String) key;
        final Bundle bundle = (Bundle) result;

        if (BundleUtils.getIntFromBundle(bundle, requestKey, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            final ScheduledJobsViewModel viewModel = this.viewModel.getViewModel();
            viewModel.launch(new ScheduledJobsReloadJob(viewModel));
        }

        return Unit.INSTANCE;
    }
}
