/*
 * Function of a composer and an int of flags that draws EmbeddedFormScreenKt.TopBar from
 * formState.h and the onDismiss callback.
 */
package com.stripe.android.paymentelement.embedded.form;

import kotlin.jvm.functions.Function2;

import wt.k0_2;

import kotlin.Unit;

public final class EmbeddedFormContentLambda implements Function2 {
    public final k0_2 formState;
    public final kotlin.jvm.functions.Function0<Unit> onDismiss;

    public EmbeddedFormContentLambda(k0_2 formState, kotlin.jvm.functions.Function0<Unit> onDismiss) {
        this.formState = formState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        // It draws nothing and calls composer.v() only when the low two bits of the flags equal 2
        // (6 & 3 = 2) and composer.r() is true. Flags of 0, 1 or 3 always draw.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            EmbeddedFormScreenKt.TopBar(this.formState.h, this.onDismiss, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
