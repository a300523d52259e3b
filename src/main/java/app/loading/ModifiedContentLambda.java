/*
 * Calls LayoutUtils.LoadingBoxContent with the captured modifier, taking the composer from the
 * first argument.
 */
package app.loading;

import androidx.compose.ui.d_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

import kotlin.Unit;

public final class ModifiedContentLambda implements Function2 {
    public final d_2 modifier;

    public ModifiedContentLambda(d_2 modifier, int i) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // Both the int argument and the constructor int are dropped; the flags are always
        // m2_2.a(7).
        LayoutUtils.LoadingBoxContent(this.modifier, composer, m2_2.a(7));
        return Unit.INSTANCE;
    }
}
