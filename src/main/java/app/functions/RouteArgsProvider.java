package app.functions;

import route.RouteFragment;

import routeparams.RouteParams;

public final class RouteArgsProvider implements kw.a_2 {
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
                ((r0.q1_2) captured).setValue(false);
                return wv.g0_2.a;
            }
            case 1: {
                androidx.fragment.app.k_2 fragment = (RouteFragment) captured;
                // These key strings must match the ones stored in d0(). Renaming a key changes
                // which value is read.
                boolean showEntireRoute = fragment.d0().getBoolean("ARG_SHOW_ENTIRE_ROUTE");
                int additionalPadding = fragment.d0().getInt("ARG_ADDITIONAL_ROUTE_PADDING");
                boolean animateRoute = fragment.d0().getBoolean("ARG_ANIMATE_ROUTE");
                // RouteParams takes padding first, then showEntireRoute and animateRoute, which is
                // not the order they are read in.
                return new RouteParams(additionalPadding, showEntireRoute, animateRoute);
            }
            default: {
                ll.t_2 fragment = (ll.t_2) captured;
                return new ll.s_2(fragment);
            }
        }
    }
}
