package app.inject;

import kw.l_2;

public final class DialogBinder implements l_2 {
    /**
     * The argument must be a SwitchContinuation, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object switchContinuation) {
        return SwitchContinuation.copy((SwitchContinuation) switchContinuation, null, new eq.a_2.b_2<>(null), 1);
    }
}
