/*
 * Holds the modifier, the style and both masks for HeaderKt.Header, and repeats that call with a
 * new composer when invoked.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class HeaderInvoker implements Function2 {

    public final androidx.compose.ui.d_2 modifier;
    public final x2.e_2 style;
    public final int changedBits;
    public final int defaultBits;

    public HeaderInvoker(androidx.compose.ui.d_2 modifier, x2.e_2 style, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.style = style;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask is altered, by setting bit 0; defaultBits reaches Header exactly
        // as stored. For example, stored values 2 and 1 arrive as r0.m2_2.a(3) and 1.
        int changed = r0.m2_2.a(changedBits | 1);
        HeaderKt.Header(this.modifier, this.style, composer, changed, this.defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
