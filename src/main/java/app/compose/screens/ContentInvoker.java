/*
 * Captures every argument of ActionButtons.ActionButton, including both bit masks, and replays the
 * call with a new composer when invoked. The changed mask is stored raw and adjusted only at
 * invoke time, while defaultBits passes through untouched.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentInvoker implements Function2 {

    public final androidx.compose.ui.d_2 modifier;
    public final String label;
    public final ButtonConfig content;
    public final Function0 onClick;
    public final boolean enabled;
    public final Function0 trailing;
    public final int changedBits;
    public final int defaultBits;

    public ContentInvoker(androidx.compose.ui.d_2 modifier, String label, ButtonConfig content, Function0 onClick, boolean enabled, Function0 trailing, int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.onClick = onClick;
        this.enabled = enabled;
        this.trailing = trailing;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0 before r0.m2_2.a means the low bit is always on, whatever was stored; a
        // stored 6 becomes 7, and a stored 7 stays 7.
        int changed = r0.m2_2.a(changedBits | 1);
        ActionButtons.ActionButton(this.modifier, this.label, this.content, this.onClick, this.enabled, this.trailing, composer, changed, this.defaultBits);
        return kotlin.Unit.INSTANCE;
    }
}
