package app.compose.screens;

import kw.a_2;
import kw.l_2;
import kw.p_2;

/**
 * Replays ScreenContent.Menu with the captured store and five callbacks. The four l_2 callbacks
 * come before the single a_2 one in both the constructor and the call.
 */
public final class MenuInvoker implements p_2 {

    public final xq.c_2 store;
    public final l_2 onFirst;
    public final l_2 onSecond;
    public final l_2 onThird;
    public final l_2 onFourth;
    public final a_2 onFifth;

    public MenuInvoker(xq.c_2 store, l_2 onFirst, l_2 onSecond, l_2 onThird, l_2 onFourth, a_2 onFifth, int unused) {
        this.store = store;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Passes a fixed 1.
        int changed = r0.m2_2.a(1);
        ScreenContent.Menu(this.store, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, composer, changed);
        return wv.g0_2.a;
    }
}
