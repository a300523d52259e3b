/*
 * Captures an xq.c_2 store, four one-argument callbacks and one supplier. When invoked with a
 * composer, it forwards all six in declaration order to ScreenContent.Menu, returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MenuInvoker implements Function2 {

    public final xq.c_2 store;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function0 onFifth;

    public MenuInvoker(xq.c_2 store, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function0 onFifth, int unused) {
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
        // The second invoke argument must be an Integer, otherwise the cast throws
        // ClassCastException before Menu runs. Its value has no effect on the flags from
        // r0.m2_2.a(1).
        int changed = r0.m2_2.a(1);
        ScreenContent.Menu(this.store, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
