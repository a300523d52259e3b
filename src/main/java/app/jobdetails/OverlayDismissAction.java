/*
 * Zero-argument callback chosen by kind: kind 0 shows the list fragment's loading state and
 * launches a reload job, and any other kind calls the OverlayWidget's callback with null if
 * present. The callback is read straight from the field, and the view model comes from the list
 * fragment's own getJobsViewModel rather than from its parent.
 */
package app.jobdetails;

import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget;

import app.job.scheduled.ScheduledJobsReloadJob;
import app.job.scheduled.ScheduledJobsViewModel;
import ui.challenge.ChallengeOrWidgetClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OverlayDismissAction implements Function0 {

    public final Object target;
    public final int kind;

    public OverlayDismissAction(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The target's runtime type must match kind, or the casts throw ClassCastException.
        switch (kind) {
            default:
                final ChallengeOrWidgetClickHandler callback = ((OverlayWidget) target).callback;

                if (callback != null) {
                    callback.invoke(null);
                }

                return Unit.INSTANCE;
            case 0:
                final ScheduledJobsListFragment fragment = (ScheduledJobsListFragment) target;
                fragment.showLoadingState();
                final ScheduledJobsViewModel viewModel = fragment.getJobsViewModel();
                viewModel.launch(new ScheduledJobsReloadJob(viewModel));
                return Unit.INSTANCE;
        }
    }
}
