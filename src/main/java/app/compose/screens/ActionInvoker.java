package app.compose.screens;

import kw.a_2;
import kw.l_2;
import kw.p_2;

public final class ActionInvoker implements p_2 {

    public final xq.c_2 store;
    public final l_2 onFirst;
    public final a_2 onSecond;
    public final a_2 onThird;
    public final l_2 onFourth;

    public ActionInvoker(xq.c_2 store, l_2 onFirst, a_2 onSecond, a_2 onThird, l_2 onFourth, int unused) {
        this.store = store;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        ScreenContent.Actions(this.store, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changed);
        return wv.g0_2.a;
    }
}
