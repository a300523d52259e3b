/*
 * Composable wrapper around SheetComposables.SheetContent. Each invoke casts the first argument to
 * Composer and passes the captured sheet state and the value of m2_2.a(1) as flags.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class SheetContentLambda implements Function2 {
    public final com.stripe.android.selmenix.h_2 state;

    public SheetContentLambda(com.stripe.android.selmenix.h_2 sheetState, int i) {
        this.state = sheetState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = m2_2.a(1);
        SheetComposables.SheetContent(this.state, composer, flags);
        return Unit.INSTANCE;
    }
}
