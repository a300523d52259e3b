/*
 * Restartable Compose lambda that, when invoked with a Composer and an int, re-enters i_2.b with
 * the captured target and callback and returns Unit.
 */
package app.linkverify;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.linkverify.i_2;
import app.linkverify.j;

public final class ActionRunner implements Function2 {
    public final j target;
    public final Function1 callback;

    public ActionRunner(j target, Function1 callback, int flags) {
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object callback, Object flags) {
        Composer composer = (Composer) callback;
        ((Integer) flags).intValue();
        // The changed value passed on is always computed from the constant 1, whatever int the
        // caller supplied.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      i_2.b(this.target, this.callback, composer, changed);
      return Unit.INSTANCE;
   }
}
