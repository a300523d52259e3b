/*
 * Adapts a jt.f_2 selection into an event: each invoke wraps the value in a new d_2.n_2 and passes
 * it to onEvent, then returns Unit.
 */
package app.selmenix.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class StateMapper implements Function1 {
    public final Function1 onEvent;

    public StateMapper(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        jt.f_2 selection = (jt.f_2) obj;
        this.onEvent.invoke(new com.stripe.android.selmenix.d_2.n_2(selection));
        return Unit.INSTANCE;
    }
}
