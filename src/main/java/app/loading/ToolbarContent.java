/*
 * Replays AppBarActions.toolbar with the stored data and onClick whenever it is invoked with a
 * composer.
 */
package app.loading;

import r0.m2_2;

public final class ToolbarContent implements kotlin.jvm.functions.Function2 {
    public final cq.b_2 data;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int $changed;

    public ToolbarContent(cq.b_2 data, kotlin.jvm.functions.Function0 onClick, int $changed) {
        this.data = data;
        this.onClick = onClick;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // The stored $changed has bit 0 set before m2_2.a, so 8 becomes 9. changedArg is ignored.
        final int $dirty = m2_2.a($changed | 1);
        AppBarActions.toolbar(this.data, onClick, composer, $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
