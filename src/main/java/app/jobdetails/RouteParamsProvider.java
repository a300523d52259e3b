/*
 * Builds a new ScheduledJobDecisionHandler from three map fragment arguments on each call.
 */
package app.jobdetails;

import app.job.scheduled.ScheduledJobDecisionHandler;
import kotlin.jvm.functions.Function0;

public final class RouteParamsProvider implements Function0 {

    public final MapFragment fragment;

    public RouteParamsProvider(final MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final MapFragment fragment = this.fragment;

        // requireArguments throws when the fragment has no arguments, and absent keys give false
        // or 0 as Bundle defaults.
        final boolean adjustZoomToRoute = fragment.requireArguments().getBoolean("ARG_SHOW_ENTIRE_ROUTE");
        final int routePadding = fragment.requireArguments().getInt("ARG_ADDITIONAL_ROUTE_PADDING");
        final boolean animateRoute = fragment.requireArguments().getBoolean("ARG_ANIMATE_ROUTE");
        // The constructor takes padding first, then the zoom flag, then the animation flag.
        return new ScheduledJobDecisionHandler(routePadding, adjustZoomToRoute, animateRoute);
    }
}
