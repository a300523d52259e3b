/*
 * Captures a size and a style, and on invoke calls NavHostKt.SizedContent with them, the given
 * composer and the result of r0.m2_2.a(49), then returns Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class BadgeInvoker implements Function2 {

    public final x2.j size;
    public final z0.a_2 style;

    public BadgeInvoker(x2.j size, z0.a_2 style, int unused) {
        this.size = size;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(49);
        NavHostKt.SizedContent(this.size, this.style, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
