/*
 * Wraps one long value and, on invoke, passes it with the composer and the result of r0.m2_2.a(1)
 * to LoadState.LongValue, returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class LongInvoker implements Function2 {

    public final long value;

    public LongInvoker(int unused, long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        LoadState.LongValue(this.value, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
