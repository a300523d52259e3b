package app.compose.screens;

import kw.a_2;
import kw.p_2;

/**
 * Replays ActionButtons.StateButton with the captured config, enabled flag and click handler.
 */
public final class ButtonInvoker implements p_2 {

    public final ButtonConfig config;
    public final boolean enabled;
    public final a_2 onClick;

    public ButtonInvoker(ButtonConfig config, boolean enabled, a_2 onClick, int unused) {
        this.config = config;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Passes the constant 7, unlike the 1 used by most invokers here.
        int changed = r0.m2_2.a(7);
        ActionButtons.StateButton(this.config, this.enabled, this.onClick, composer, changed);
        return wv.g0_2.a;
    }
}
