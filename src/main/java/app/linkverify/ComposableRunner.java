/*
 * Restartable Compose lambda that re-enters i_2.c with the captured source, state and onAction,
 * forwarding the Composer it receives; the stored flags, not the int argument, drive the changed
 * value.
 */
package app.linkverify;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.lambda.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.linkverify.i_2;
import app.linkverify.j;

public final class ComposableRunner implements Function2 {
    public final a_2 source;
    public final j.a_2 state;
    public final Function1 onAction;
    public final int flags;

    public ComposableRunner(a_2 source, j.a_2 state, Function1 onAction, int flags) {
        this.source = source;
        this.state = state;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing in 1 forces the lowest bit on before Compose adjusts the flags; for example a
        // stored flags of 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      i_2.c(this.source, this.state, this.onAction, composer, flags);
        return Unit.INSTANCE;
    }
}
