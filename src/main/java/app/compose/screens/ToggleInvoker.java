/*
 * Captures an enabled flag and a modifier. When invoked with a composer, it passes them to
 * JobHistoryFragment.Toggle with flags from r0.m2_2.a(1), returning Unit; the Integer argument is
 * cast and otherwise ignored.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class ToggleInvoker implements Function2 {

    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;

    public ToggleInvoker(boolean enabled, androidx.compose.ui.d_2 modifier, int unused) {
        this.enabled = enabled;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        JobHistoryFragment.Toggle(this.enabled, this.modifier, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
