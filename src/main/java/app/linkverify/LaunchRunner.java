/*
 * Restartable Compose lambda that re-enters i_2.a with the captured state and the Composer it is
 * given.
 */
package app.linkverify;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.linkverify.i_2;
import app.linkverify.j;

public final class LaunchRunner implements Function2 {
    public final j.a_2 state;

    public LaunchRunner(j.a_2 state, int flags) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object flags, Object magic) {
        Composer composer = (Composer) flags;
        ((Integer) magic).intValue();
        // The changed value comes from the constant 1 alone; neither the constructor's flags nor
        // the incoming int reach i_2.a.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      i_2.a(this.state, composer, changed);
      return Unit.INSTANCE;
   }
}
