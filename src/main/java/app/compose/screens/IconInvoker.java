/*
 * Holds three one-argument callbacks and forwards them, in order, to ScreenContent.Icons, along
 * with the composer passed to invoke and the value of r0.m2_2.a(1).
 */
package app.compose.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconInvoker implements Function2 {

    /**
     * All three fields share the type Function1, so the compiler cannot catch a swap between them;
     * their order must match the parameters of Icons.
     */
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;

    public IconInvoker(Function1 onFirst, Function1 onSecond, Function1 onThird, int unused) {
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        ScreenContent.Icons(this.onFirst, this.onSecond, this.onThird, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
