/*
 * Holds twelve values for one av.g8_2.c call and replays that call when invoked with an r0.l_2 and
 * an Integer. Ten of them pass straight through in constructor order. arg1 is the value given its
 * lowest bit and run through r0.m2_2.a, and arg2 goes last unchanged.
 */
package app.functions;

public final class ScreenLambda4 implements kotlin.jvm.functions.Function2 {
    public final av.e7_2 state;
    public final boolean enabled;
    public final int flags;
    public final androidx.compose.ui.d_2 modifier;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int defaultFlags;
    public final int changedFlags;
    public final i1.d0_2 focusRequester;
    public final boolean readOnly;
    public final boolean visible;
    public final int arg1;
    public final int arg2;

    public ScreenLambda4(av.e7_2 state, boolean enabled, int flags, androidx.compose.ui.d_2 modifier,
                          kotlin.jvm.functions.Function1 onChange, int defaultFlags, int changedFlags, i1.d0_2 focusRequester,
                          boolean readOnly, boolean visible, int arg1, int arg2) {
        this.state = state;
        this.enabled = enabled;
        this.flags = flags;
        this.modifier = modifier;
        this.onChange = onChange;
        this.defaultFlags = defaultFlags;
        this.changedFlags = changedFlags;
        this.focusRequester = focusRequester;
        this.readOnly = readOnly;
        this.visible = visible;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        // For example, arg1 2 becomes 3 and arg1 3 stays 3.
        int n = r0.m2_2.a(arg1 | 1);
        // The fields named flags, defaultFlags and changedFlags are ordinary positional arguments
        // here. Only n and arg2 fill the trailing positions after the r0.l_2.
        av.g8_2.c(state, enabled, flags, modifier, onChange, defaultFlags, changedFlags, focusRequester, readOnly, visible, (r0.l_2) p0, n, arg2);
        return kotlin.Unit.INSTANCE;
    }
}
