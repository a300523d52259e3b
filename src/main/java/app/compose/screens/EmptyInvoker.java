/*
 * Keeps a changed mask. On invoke, it sets the mask's low bit, runs it through r0.m2_2.a and calls
 * ActionButtons.DefaultButton with that value before the composer.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class EmptyInvoker implements Function2 {

    public final int changedBits;

    public EmptyInvoker(int changedBits) {
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(changedBits | 1);
        ActionButtons.DefaultButton(changed, composer);
        return kotlin.Unit.INSTANCE;
    }
}
