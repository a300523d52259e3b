/*
 * Captures a ButtonConfig, an enabled flag and a click supplier, and replays them through
 * ActionButtons.StateButton with the composer given to invoke, returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonInvoker implements Function2 {

    public final ButtonConfig config;
    public final boolean enabled;
    public final Function0 onClick;

    public ButtonInvoker(ButtonConfig config, boolean enabled, Function0 onClick, int unused) {
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Unlike most invokers here, the fixed value handed to r0.m2_2.a is 7, not 1.
        int changed = r0.m2_2.a(7);
        ActionButtons.StateButton(this.config, this.enabled, this.onClick, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
