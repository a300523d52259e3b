/*
 * Recomposes AppTheme.ThemedContent with the stored mode and content. The changed value is rebuilt
 * as m2_2.a(49) instead of coming from the argument or the constructor's int. A null argument
 * throws at getClass().
 */
package app.sheet;

import r0.m2_2;

import kotlin.Unit;

public final class ShellLambda implements kotlin.jvm.functions.Function2 {
    public final AppContainer mode;
    public final z0.a_2 content;

    public ShellLambda(AppContainer mode, z0.a_2 content, int i) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object integer) {
        r0.l_2 composer2 = (r0.l_2) composer;
        ((Integer) integer).getClass();
        int changed = m2_2.a(49);
        AppTheme.ThemedContent(this.mode, this.content, composer2, changed);
        return Unit.INSTANCE;
    }
}
