/*
 * Captures a ButtonConfig and a label text. When invoked with a composer, it renders them through
 * ActionButtons.ButtonLabel with flags from r0.m2_2.a(1), returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class LabelInvoker implements Function2 {

    public final ButtonConfig config;
    public final String text;

    public LabelInvoker(ButtonConfig config, String text, int unused) {
        this.config = config;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        int changed = r0.m2_2.a(1);
        ActionButtons.ButtonLabel(this.config, this.text, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
