/*
 * Captures an xq.c_2 store and a one-argument callback, and forwards them with the invoking
 * composer to ScreenContent.Footer. The result of r0.m2_2.a(1) supplies the flags, and Unit is
 * returned.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FooterInvoker implements Function2 {

    public final xq.c_2 store;
    public final Function1 onClick;

    public FooterInvoker(xq.c_2 store, Function1 onClick, int unused) {
        this.store = store;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        ScreenContent.Footer(this.store, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
