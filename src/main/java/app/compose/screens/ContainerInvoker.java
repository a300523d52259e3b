/*
 * Wraps one content supplier. When invoked with a composer, it calls LogoutSectionKt.LogoutSection
 * with that supplier, the composer and r0.m2_2.a(1), returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContainerInvoker implements Function2 {

    public final Function0 content;

    public ContainerInvoker(int unused, Function0 content) {
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        LogoutSectionKt.LogoutSection(this.content, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
