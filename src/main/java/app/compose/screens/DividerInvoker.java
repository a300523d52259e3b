/*
 * Captures DividerKt.DividerLine's modifier and both masks so the line can be drawn again with a
 * fresh composer. DividerLine creates one whenever impl.V() returns a scope.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class DividerInvoker implements Function2 {

    public final androidx.compose.ui.d_2 modifier;
    public final int changedBits;
    public final int defaultBits;

    public DividerInvoker(androidx.compose.ui.d_2 modifier, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // The stored changed mask is the one DividerLine was called with, not the value it
        // derived, and it gets bit 0 set here.
        int changed = r0.m2_2.a(changedBits | 1);
        DividerKt.DividerLine(this.modifier, composer, changed, this.defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
