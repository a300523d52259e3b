/*
 * Captures the arguments of TextFieldKt.BasicTextFieldWithValue together with three int flags, and
 * reissues the call on every invoke with the supplied composer. It parallels ButtonLambda, but its
 * text is an i0_2 rather than a String. The two slots after content are a boolean selected and a
 * String label, and it carries two changed words rather than three.
 */
package app.ui.widgets;

import b0.o0_2;

import h0.e2_2;
import h0.f2_2;

import k1.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l2.k0_2;

import m0.f7_2;

import r0.l_2;
import r0.m2_2;

import r2.i0_2;
import r2.v0_2;

public final class LabelLambda implements Function2 {
    public final i0_2 text;

    public final kotlin.jvm.functions.Function1 onClick;

    public final androidx.compose.ui.d_2 modifier;

    public final boolean enabled;

    public final k0_2 textStyle;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function2 content;

    public final boolean selected;

    /**
     * label is a plain String between selected and transformation; because arguments are
     * positional, moving it would shift every later parameter of the call.
     */
    public final String label;

    public final v0_2 transformation;

    public final f2_2 border;

    public final e2_2 actions;

    public final boolean hovered;

    public final int count;

    public final int count1;

    public final a0.k_2 interactionSource;

    public final l3_2 shape;

    public final f7_2 colors;

    public final o0_2 contentPadding;

    public final int changed;

    public final int changed1;

    /**
     * defaults bypasses m2_2.a and reaches the call exactly as stored.
     */
    public final int defaults;

    public LabelLambda(
        i0_2 text,
        kotlin.jvm.functions.Function1 onClick,
        androidx.compose.ui.d_2 modifier,
        boolean enabled,
        k0_2 textStyle,
        Function2 leadingIcon,
        Function2 trailingIcon,
        Function2 content,
        boolean selected,
        String label,
        v0_2 transformation,
        f2_2 border,
        e2_2 actions,
        boolean hovered,
        int count,
        int count1,
        a0.k_2 interactionSource,
        l3_2 shape,
        f7_2 colors,
        o0_2 contentPadding,
        int changed,
        int changed1,
        int defaults) {
        super();
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.selected = selected;
        this.label = label;
        this.transformation = transformation;
        this.border = border;
        this.actions = actions;
        this.hovered = hovered;
        this.count = count;
        this.count1 = count1;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        // Only the first flag word gets bit 0 forced on: changed = 8 yields m2_2.a(9), while
        // changed1 = 8 yields m2_2.a(8).
        int i3 = m2_2.a(this.changed | 1);
        int i4 = m2_2.a(this.changed1);
        // composer follows contentPadding, then the two processed flags and defaults, matching the
        // order of the twenty-three constructor arguments.
        TextFieldKt.BasicTextFieldWithValue(this.text, this.onClick, this.modifier, this.enabled, this.textStyle, this.leadingIcon, this.trailingIcon, this.content, this.selected, this.label, this.transformation, this.border, this.actions, this.hovered, this.count, this.count1, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, i3, i4, this.defaults);
        return Unit.INSTANCE;
    }
}
