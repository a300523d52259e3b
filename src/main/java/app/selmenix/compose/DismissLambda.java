/*
 * Zero-argument callback that sends the shared d_2.d_3.a event to onEvent. SheetRootLambda builds
 * one around its onEvent and passes it to z4_2.c.
 */
package app.selmenix.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public final class DismissLambda implements Function0 {
    public final Function1 onEvent;

    public DismissLambda(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke() {
        this.onEvent.invoke(com.stripe.android.selmenix.d_2.d_3.a);
        return Unit.INSTANCE;
    }
}
