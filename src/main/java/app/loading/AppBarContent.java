/*
 * Stores all fourteen parameters of a TextInputField.TextFieldContent call, two changed-flag ints
 * and a $default int among them, and replays that call whenever it is invoked with a composer.
 * Apart from adjusting the first flag nothing is computed, and the changedArg passed to invoke is
 * discarded.
 */
package app.loading;

import h0.e2_2;
import h0.f2_2;

import r0.m2_2;

public final class AppBarContent implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final boolean enabled;
    public final androidx.compose.ui.d_2 modifier;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final boolean readOnly;
    public final f2_2 textStyle;
    public final e2_2 colors;
    public final kotlin.jvm.functions.Function2 leadingIcon;
    public final r2.v0_2 visualTransformation;
    public final kotlin.jvm.functions.Function2 trailingIcon;
    public final kotlin.jvm.functions.Function2 placeholder;
    public final int $changed;
    public final int $changed1;
    /**
     * $default is forwarded exactly as stored and never goes through m2_2.a.
     */
    public final int $default;

    public AppBarContent(String value, boolean enabled, androidx.compose.ui.d_2 modifier, kotlin.jvm.functions.Function1 onValueChange,
                         boolean readOnly, f2_2 textStyle, e2_2 colors, kotlin.jvm.functions.Function2 leadingIcon,
                         r2.v0_2 visualTransformation, kotlin.jvm.functions.Function2 trailingIcon, kotlin.jvm.functions.Function2 placeholder, int $changed,
                         int $changed1, int $default) {
        this.value = value;
        this.enabled = enabled;
        this.modifier = modifier;
        this.onValueChange = onValueChange;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.colors = colors;
        this.leadingIcon = leadingIcon;
        this.visualTransformation = visualTransformation;
        this.trailingIcon = trailingIcon;
        this.placeholder = placeholder;
        this.$changed = $changed;
        this.$changed1 = $changed1;
        this.$default = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        r0.l_2 composer = (r0.l_2) composerArg;
        // Only the first flag word has bit 0 forced on, so a stored 0x10 becomes 0x11. $changed1
        // goes to m2_2.a unmodified, so a stored 0x10 stays 0x10.
        final int $dirty = m2_2.a($changed | 1);
        final int $dirty1 = m2_2.a($changed1);
        // Order matters here: the composer comes after the eleven content values and before the
        // three flag ints, matching the order in which the fields were captured.
        TextInputField.TextFieldContent(this.value, enabled, modifier, onValueChange, readOnly, textStyle, colors,
                leadingIcon, visualTransformation, trailingIcon, placeholder, composer, $dirty, $dirty1, $default);
        return kotlin.Unit.INSTANCE;
    }
}
