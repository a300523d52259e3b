/*
 * Returns SwitchContinuation.copy of its argument with null, a new eq.a_2.b_2 built from null, and
 * the int 1.
 */
package app.inject;

import kotlin.jvm.functions.Function1;

public final class DialogBinder implements Function1 {
    @Override
    public final Object invoke(Object switchContinuation) {
        return SwitchContinuation.copy((SwitchContinuation) switchContinuation, null, new eq.a_2.b_2<>(null), 1);
    }
}
