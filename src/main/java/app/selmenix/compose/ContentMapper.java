/*
 * Adapts a gt.c_2 value into an event: each invoke wraps the value in a new d_2.m_2 and passes it
 * to onEvent, then returns Unit.
 */
package app.selmenix.compose;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class ContentMapper implements Function1 {
    public final Function1 onEvent;

    public ContentMapper(Function1 function1) {
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        gt.c_2 content = (gt.c_2) obj;
        this.onEvent.invoke(new com.stripe.android.selmenix.d_2.m_2(content));
        return Unit.INSTANCE;
    }
}
