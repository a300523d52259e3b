/*
 * Zero-argument callback whose behavior depends on kind. With kind 0 the target is a scheduled
 * jobs list fragment, which shows its loading state and starts a reload job. Any other kind treats
 * the target as an OverlayWidget and calls its callback with null when one is set.
 */
package app.jobdetails;

import com.telsaria.taxi.mobile.driver.ui.overlay.OverlayWidget;

import app.job.scheduled.ScheduledJobsReloadJob;
import app.job.scheduled.ScheduledJobsViewModel;
import ui.challenge.ChallengeOrWidgetClickHandler;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OverlayCloseAction implements Function0<Unit> {

    public final Object target;
    /**
     * Must match the target's runtime type, or the casts below throw ClassCastException.
     */
    public final int kind;

    public OverlayCloseAction(final Object target, final int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            default:
                final ChallengeOrWidgetClickHandler callback = ((OverlayWidget) target).getCallback();

                if (callback != null) {
                    callback.invoke(null);
                }

                return Unit.INSTANCE;
            case 0:
                final ScheduledJobsListFragment fragment = (ScheduledJobsListFragment) target;
                fragment.showLoadingState();
                // requireParentFragment throws if the fragment has no parent, and the cast fails
                // unless the parent is a ScheduledJobsContainerFragment.
                final ScheduledJobsViewModel viewModel = ((ScheduledJobsContainerFragment) fragment.requireParentFragment()).getViewModel();
                viewModel.launch(new ScheduledJobsReloadJob(viewModel));
                return Unit.INSTANCE;
        }
    }
}
