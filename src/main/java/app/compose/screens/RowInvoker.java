/*
 * Captures a text, a style and a one-argument callback. When invoked with a composer, it forwards
 * them to ScreenContent.Row with flags from r0.m2_2.a(1), returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RowInvoker implements Function2 {

    public final String text;
    public final com.stripe.android.link.k_2.e_2.a_2 style;
    public final Function1 onClick;

    public RowInvoker(String text, com.stripe.android.link.k_2.e_2.a_2 style, Function1 onClick, int unused) {
        this.text = text;
        this.style = style;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Only the cast of the Integer argument runs; its value is dropped.
        int changed = r0.m2_2.a(1);
        ScreenContent.Row(this.text, this.style, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
