/*
 * Composable wrapper around SheetComposables.ModifierContent. Each invoke casts the first argument
 * to Composer, then passes the captured view state, the modifier and the value of m2_2.a(1) as
 * flags. The flags are computed again on every call.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import r0.m2_2;

public final class ModifierLambda implements Function2 {
    public final com.stripe.android.selmenix.p_2.d_2 state;
    public final androidx.compose.ui.d_2 modifier;

    public ModifierLambda(com.stripe.android.selmenix.p_2.d_2 viewState, androidx.compose.ui.d_2 modifier, int i) {
        this.state = viewState;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int flags = m2_2.a(1);
        SheetComposables.ModifierContent(this.state, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
