/*
 * Holds every argument of one av.b6_2.a call and replays that call with the stored values when
 * invoked with an r0.l_2 and an Integer. The stored changedFlags gets its lowest bit set and
 * passes through r0.m2_2.a first, while defaultFlags goes last unchanged.
 */
package app.functions;

import java.util.Set;

public final class CheckoutScreenLambda implements kotlin.jvm.functions.Function2 {
    public final boolean expanded;
    public final av.z5_2 state;
    public final androidx.compose.ui.d_2 modifier;
    public final Set options;
    public final av.a3_2 viewModel;
    public final int changedFlags;
    public final int defaultFlags;

    public CheckoutScreenLambda(boolean expanded, av.z5_2 state, androidx.compose.ui.d_2 modifier,
                                  Set options, av.a3_2 viewModel, int changedFlags, int defaultFlags) {
        this.expanded = expanded;
        this.state = state;
        this.modifier = modifier;
        this.options = options;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // For example, changedFlags 6 becomes 7 before r0.m2_2.a, and an odd value such as 5 stays
        // 5.
        int n = r0.m2_2.a(changedFlags | 1);
        av.b6_2.a(expanded, state, modifier, options, viewModel, (r0.l_2) p0, n, defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
