package app.compose.screens;

import kw.l_2;
import kw.p_2;

/**
 * Replays ScreenContent.Icons with three captured callbacks, passed in constructor order.
 */
public final class IconInvoker implements p_2 {

    public final l_2 onFirst;
    public final l_2 onSecond;
    public final l_2 onThird;

    public IconInvoker(l_2 onFirst, l_2 onSecond, l_2 onThird, int unused) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Passes a fixed 1. The constructor's int is discarded.
        int changed = r0.m2_2.a(1);
        ScreenContent.Icons(this.onFirst, this.onSecond, this.onThird, composer, changed);
        return wv.g0_2.a;
    }
}
