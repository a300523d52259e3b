/*
 * Captures the arguments of an AppBarActions.actions call, including its $changed flag, so the
 * call can be replayed later by invoking this object with a composer. Each invoke forwards every
 * stored value in the same order.
 */
package app.loading;

import r0.m2_2;
import r0.z3_2;

public final class ActionsContent implements kotlin.jvm.functions.Function2 {
    public final boolean backVisible;
    public final boolean closeVisible;
    public final kq.q_2 mode;
    public final z3_2 state;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.d_2 modifier;
    public final int $changed;

    public ActionsContent(boolean backVisible, boolean closeVisible, kq.q_2 mode, z3_2 state, boolean enabled,
                          kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.d_2 modifier, int $changed) {
        this.backVisible = backVisible;
        this.closeVisible = closeVisible;
        this.mode = mode;
        this.state = state;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.$changed = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // Bit 0 of the stored $changed is set before it goes to m2_2.a, so a stored 4 becomes 5
        // and a stored 5 stays 5. The changedArg given to invoke is not used.
        final int $dirty = m2_2.a($changed | 1);
        AppBarActions.actions(this.backVisible, closeVisible, mode, state, enabled, onClick, modifier, composer,
                $dirty);
        return kotlin.Unit.INSTANCE;
    }
}
