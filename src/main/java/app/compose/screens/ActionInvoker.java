/*
 * Captures an xq.c_2 store, two one-argument callbacks and two suppliers. When invoked with a
 * composer, it passes all five unchanged to ScreenContent.Actions together with that composer and
 * returns Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function2 {

    public final xq.c_2 store;
    public final Function1 onFirst;
    public final Function0 onSecond;
    public final Function0 onThird;
    public final Function1 onFourth;

    public ActionInvoker(xq.c_2 store, Function1 onFirst, Function0 onSecond, Function0 onThird, Function1 onFourth, int unused) {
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
        // The second argument must be an Integer or the cast throws. Its value is read but
        // discarded, and the constant 1 goes to r0.m2_2.a instead.
        int changed = r0.m2_2.a(1);
        ScreenContent.Actions(this.store, this.onFirst, this.onSecond, this.onThird, this.onFourth, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
