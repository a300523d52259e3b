/*
 * Composable wrapper around SheetComposables.HeaderContent. Each invoke casts the first argument
 * to Composer, then passes the captured view state, the onEvent callback and the value of
 * m2_2.a(1) as flags. The flags are computed again on every call.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class HeaderLambda implements Function2 {
    public final com.stripe.android.selmenix.p_2.a_2 state;
    public final Function1 onEvent;

    public HeaderLambda(com.stripe.android.selmenix.p_2.a_2 viewState, Function1 function1, int i) {
        this.state = viewState;
        this.onEvent = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = m2_2.a(1);
        SheetComposables.HeaderContent(this.state, this.onEvent, composer, flags);
        return Unit.INSTANCE;
    }
}
