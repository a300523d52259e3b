/*
 * Replays av.g8_2.e with the stored modifier, state, enabled flag and z0.a_2 slot each time it is
 * invoked, so the same call can run again with the same inputs.
 */
package app.functions;

public final class ScreenLambda5 implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.d_2 modifier;
    public final av.e7_2 state;
    public final boolean enabled;
    public final z0.a_2 slot;
    public final int flags;
    public final int defaultFlags;

    public ScreenLambda5(androidx.compose.ui.d_2 modifier, av.e7_2 state, boolean enabled, z0.a_2 slot, int flags, int defaultFlags) {
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.slot = slot;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // flags gets its lowest bit set before r0.m2_2.a, and defaultFlags follows the r0.l_2
        // unchanged.
        av.g8_2.e(modifier, state, enabled, slot, (r0.l_2) p0, r0.m2_2.a(flags | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
