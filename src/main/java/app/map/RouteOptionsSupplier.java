package app.map;

import androidx.fragment.app.k_2;

import app.routemap.RouteViewModel;
import ixnotia.StripeMandatoryOnboardingFragment;
import wv.g0_2;

/**
 * Mode 0 expects a RouteMapFragment; every other mode expects a StripeMandatoryOnboardingFragment.
 */
public final class RouteOptionsSupplier implements kw.a_2 {
    public final int mode;
    public final k_2 fragment;

    public RouteOptionsSupplier(int mode, k_2 fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;

        int mode = this.mode;
        k_2 fragment = this.fragment;
        switch (mode) {
            case 0:
                k_2 routeMapFragment = (RouteMapFragment) fragment;
                // Absent keys fall back to the Bundle defaults false and 0. A missing argument
                // therefore means no entire route, no extra padding and no animation.
                boolean showEntireRoute = routeMapFragment.d0().getBoolean("ARG_SHOW_ENTIRE_ROUTE");
                int additionalRoutePadding = routeMapFragment.d0().getInt("ARG_ADDITIONAL_ROUTE_PADDING");
                boolean animateRoute = routeMapFragment.d0().getBoolean("ARG_ANIMATE_ROUTE");

                // The constructor takes padding first, then showEntireRoute and animateRoute,
                // which is not the order the values are read in.
                result = new RouteViewModel(additionalRoutePadding, showEntireRoute, animateRoute);
                break;
            default:
                k_2 onboardingFragment = (StripeMandatoryOnboardingFragment) fragment;

                int i = StripeMandatoryOnboardingFragment.RESULT_CODE;
                onboardingFragment.c0().d().d();

                // Other modes run the call chain above only for its effect and return g0_2.a.
                result = g0_2.a;
                break;
        }
        return result;
    }
}
