/*
 * Captures a NavHostController, a label, a modifier and a one-argument click callback. When
 * invoked with a composer, it hands them in that order to NavHostKt.NavHost, returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FieldInvoker implements Function2 {

    public final androidx.navigation.NavHostController store;
    public final String label;
    public final androidx.compose.ui.d_2 modifier;
    public final Function1 onClick;

    public FieldInvoker(androidx.navigation.NavHostController store, String label, androidx.compose.ui.d_2 modifier, Function1 onClick, int unused) {
        this.store = store;
        this.label = label;
        this.modifier = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument must cast but is discarded; the flags are fixed at r0.m2_2.a(1).
        int changed = r0.m2_2.a(1);
        NavHostKt.NavHost(this.store, this.label, this.modifier, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
