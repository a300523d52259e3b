/*
 * Counterpart of CheckedContentLambda for LoadingContent.toggleContent: it carries two booleans
 * and a q_2 mode and applies the same low-two-bit test before calling.
 */
package app.loading;

import app.sheet.q_2;

import kotlin.jvm.functions.Function2;

import r0.l_2;

import kotlin.Unit;

public final class CheckedStyleLambda implements Function2 {
    public final boolean first;
    public final boolean second;
    public final q_2 mode;

    public CheckedStyleLambda(boolean first, boolean second, q_2 mode) {
        this.first = first;
        this.second = second;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.r()) {
            composer.v();
        } else {
            // Flags 0 are passed here, whereas ToggleStyleLambda passes m2_2.a(1) for the same
            // call.
            LoadingContent.toggleContent(this.first, this.second, this.mode, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
