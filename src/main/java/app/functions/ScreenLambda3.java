/*
 * Replays av.e5_2.a with the stored text, modifier and enabled flag each time it is invoked. flags
 * gets its lowest bit set and passes through r0.m2_2.a, while defaultFlags passes as stored.
 */
package app.functions;

public final class ScreenLambda3 implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.d_2 modifier;
    public final boolean enabled;
    public final int flags;
    public final int defaultFlags;

    public ScreenLambda3(String text, androidx.compose.ui.d_2 modifier, boolean enabled, int flags, int defaultFlags) {
        this.text = text;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // For flags 0 the value given to r0.m2_2.a is 1, and for 4 it is 5.
        av.e5_2.a(text, modifier, enabled, (r0.l_2) p0, r0.m2_2.a(flags | 1), defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
