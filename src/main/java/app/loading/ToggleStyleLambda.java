/*
 * Calls LoadingContent.toggleContent with the captured booleans and q_2 mode, unconditionally and
 * with flags m2_2.a(1).
 */
package app.loading;

import app.sheet.q_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

import kotlin.Unit;

public final class ToggleStyleLambda implements Function2 {
    public final boolean first;
    public final boolean second;
    public final q_2 mode;

    public ToggleStyleLambda(boolean first, boolean second, q_2 mode, int i) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The constructor int is discarded, so every call uses the same fixed flags whatever value
        // was first given.
        LoadingContent.toggleContent(this.first, this.second, this.mode, composer, m2_2.a(1));
        return Unit.INSTANCE;
    }
}
