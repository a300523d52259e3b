/*
 * Function0 that builds a RouteViewModel from a RouteMapFragment's arguments in mode 0; in any
 * other mode it triggers back navigation on a StripeMandatoryOnboardingFragment's activity and
 * returns Unit.
 */
package app.map;

import androidx.fragment.app.Fragment;

import app.routemap.RouteViewModel;
import ixnotia.StripeMandatoryOnboardingFragment;
import kotlin.Unit;

public final class RouteOptionsSupplier implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Fragment fragment;

    public RouteOptionsSupplier(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Object result;

        int mode = this.mode;
        Fragment fragment = this.fragment;
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the fragment's type does not match the
                // mode.
                Fragment routeMapFragment = (RouteMapFragment) fragment;
                // Missing keys fall back to Bundle defaults, false for the booleans and 0 for the
                // padding; requireArguments throws if the fragment has no arguments.
                boolean showEntireRoute = routeMapFragment.requireArguments().getBoolean("ARG_SHOW_ENTIRE_ROUTE");
                int additionalRoutePadding = routeMapFragment.requireArguments().getInt("ARG_ADDITIONAL_ROUTE_PADDING");
                boolean animateRoute = routeMapFragment.requireArguments().getBoolean("ARG_ANIMATE_ROUTE");

                result = new RouteViewModel(additionalRoutePadding, showEntireRoute, animateRoute);
                break;
            default:
                Fragment onboardingFragment = (StripeMandatoryOnboardingFragment) fragment;

                // The call goes through the dispatcher so that registered back callbacks run
                // before the activity's default back handling.
                onboardingFragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();

                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
