/*
 * Applies a time period returned as a fragment result. When REQUEST_RESULT is -1, it takes
 * ARG_TIME_VALUE from the bundle and stores it as the default scheduled job time period in
 * preferences. It then launches UpdateTimePeriodAction on the container's view model, and other
 * results do nothing.
 */
package app.jobdetails;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.core.AppPrefs2;
import app.job.scheduled.UpdateTimePeriodAction;
import app.job.scheduled.ScheduledJobsViewModel;
import app.flow.BundleUtils;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class TimePeriodResultListener implements Function2 {

    public final ScheduledJobsContainerFragment viewModel;

    public TimePeriodResultListener(final ScheduledJobsContainerFragment viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(final Object key, final Object result) {
        final String requestKey = (String) key;
        final Bundle bundle = (Bundle) result;

        if (BundleUtils.getIntFromBundle(bundle, requestKey, "<unused var>", "bundle", "REQUEST_RESULT") == -1) {
            // A result without ARG_TIME_VALUE falls back to the stored period, or to 12 when none
            // is stored. In that case the saved value stays the same or becomes 12.
            final int timePeriod = bundle.getInt("ARG_TIME_VALUE", AppPrefs2.getPreferences().getInt("SCHEDULED_JOB_DEFAULT_TIME_PERIOD", 12));

            final ScheduledJobsViewModel viewModel = this.viewModel.getViewModel();
            final SharedPreferences.Editor editor = AppPrefs2.getPreferences().edit();
            editor.putInt("SCHEDULED_JOB_DEFAULT_TIME_PERIOD", timePeriod);
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background, and this happens before the action is launched.
            editor.apply();
            viewModel.launch((scope, continuation) -> new UpdateTimePeriodAction(viewModel).invoke(continuation));
        }

        return Unit.INSTANCE;
    }
}
