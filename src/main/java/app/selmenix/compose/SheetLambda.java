/*
 * Composable wrapper around SheetComposables.SheetScreen. It passes along the captured view state,
 * the enabled flag, the modifier and two callbacks. Each invoke casts the first argument to
 * Composer and uses m2_2.a(1) as the flags.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class SheetLambda implements Function2 {
    public final com.stripe.android.selmenix.p_2 state;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final Function1 onAction;
    public final Function1 onResult;

    public SheetLambda(com.stripe.android.selmenix.p_2 viewState, boolean enabled, androidx.compose.ui.d_2 modifier, Function1 function1, Function1 function12, int i2) {
        this.state = viewState;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onAction = function1;
        this.onResult = function12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = m2_2.a(1);
        // The callbacks keep the constructor's order, onAction (function1) then onResult
        // (function12); swapping them at construction would send each call to the other handler.
        SheetComposables.SheetScreen(this.state, this.enabled, this.modifier, this.onAction, this.onResult, composer, flags);
        return Unit.INSTANCE;
    }
}
