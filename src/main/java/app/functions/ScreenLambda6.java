/*
 * Replays av.g8_2.h with a stored av.f7_2.c_2 state, enabled flag and modifier each time it is
 * invoked.
 */
package app.functions;

public final class ScreenLambda6 implements kotlin.jvm.functions.Function2 {
    public final av.f7_2.c_2 state;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final int flags;
    public final int defaultFlags;

    public ScreenLambda6(av.f7_2.c_2 state, boolean enabled, androidx.compose.ui.d_2 modifier, int flags, int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // flags gains its lowest bit before r0.m2_2.a (6 becomes 7), while defaultFlags passes as
        // stored.
        av.g8_2.h(state, enabled, modifier, (r0.l_2) p0, r0.m2_2.a(flags | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
