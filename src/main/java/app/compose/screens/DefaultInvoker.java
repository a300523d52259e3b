/*
 * Stores one changed mask. When invoked, it calls LoadState.DefaultContent with the adjusted mask
 * placed before the composer, returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class DefaultInvoker implements Function2 {

    public final int changedBits;

    public DefaultInvoker(int changedBits) {
        com.stripe.android.paymentsheet.k_2.b_2 mode = com.stripe.android.paymentsheet.k_2.b_2.DEFAULT;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.stripe.android.paymentsheet.k_2.b_2 mode = com.stripe.android.paymentsheet.k_2.b_2.DEFAULT;
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // OR with 1 forces the low bit on before r0.m2_2.a; a stored 0 yields 1, and a stored 4
        // yields 5.
        int changed = r0.m2_2.a(changedBits | 1);
        LoadState.DefaultContent(changed, composer);
        return kotlin.Unit.INSTANCE;
    }
}
