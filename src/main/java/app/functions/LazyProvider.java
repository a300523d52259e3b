/*
 * Zero-argument callback whose result depends on switchIndex: index 0 sets a captured MutableState
 * to true and returns Unit, index 1 returns an rf.p0_2 wrapping a RouteArgsProvider for the
 * fragment, and any other index returns the ScreenFragment's C0().
 */
package app.functions;

import route.RouteFragment;

import screens.ScreenFragment;

public final class LazyProvider implements kotlin.jvm.functions.Function0 {
    public final int switchIndex;
    public final Object captured;

    public LazyProvider(Object captured, int switchIndex) {
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke() {
        // Each index expects a different captured type: 0 a MutableState, 1 a RouteFragment, and any
        // other a ScreenFragment.
        switch (switchIndex) {
            case 0: {
                ((androidx.compose.runtime.MutableState) captured).setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                RouteFragment fragment = (RouteFragment) captured;
                // Index 1 selects RouteArgsProvider's branch that reads this fragment's arguments,
                // so those arguments are read only when that provider is invoked, not here.
                return new rf.p0_2(new RouteArgsProvider(fragment, 1));
            }
            default: {
                return ((ScreenFragment) captured).C0();
            }
        }
    }
}
