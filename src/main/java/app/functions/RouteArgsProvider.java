/*
 * Zero-argument callback with three behaviors chosen by switchIndex. It either clears a captured
 * MutableState to false, builds RouteParams from a RouteFragment's arguments, or wraps an ll.t_2
 * in a new ll.s_2.
 */
package app.functions;

import route.RouteFragment;

import routeparams.RouteParams;

public final class RouteArgsProvider implements kotlin.jvm.functions.Function0 {
    public final int switchIndex;
    public final Object captured;

    public RouteArgsProvider(Object captured, int switchIndex) {
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        switch (switchIndex) {
            case 0: {
                ((androidx.compose.runtime.MutableState) captured).setValue(false);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.fragment.app.Fragment fragment = (RouteFragment) captured;
                // requireArguments throws if the fragment has no arguments Bundle. A missing key
                // yields the Bundle default, false or 0.
                boolean showEntireRoute = fragment.requireArguments().getBoolean("ARG_SHOW_ENTIRE_ROUTE");
                int additionalPadding = fragment.requireArguments().getInt("ARG_ADDITIONAL_ROUTE_PADDING");
                boolean animateRoute = fragment.requireArguments().getBoolean("ARG_ANIMATE_ROUTE");
                // RouteParams takes the padding first, then the show-entire-route flag, then the
                // animate flag, which is not the order the values are read above.
                return new RouteParams(additionalPadding, showEntireRoute, animateRoute);
            }
            default: {
                ll.t_2 fragment = (ll.t_2) captured;
                return new ll.s_2(fragment);
            }
        }
    }
}
