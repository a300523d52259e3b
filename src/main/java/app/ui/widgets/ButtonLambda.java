/*
 * Captures every argument of TextFieldKt.BasicTextFieldWithStyle plus four int flag words, and
 * replays that call each time it is invoked with a composer. The flags that reach the call come
 * only from the fields set at construction. Because every field is final, each replay uses the
 * same inputs, so new values need a new instance.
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

import r2.v0_2;

public final class ButtonLambda implements Function2 {
    public final String text;

    public final kotlin.jvm.functions.Function1 onClick;

    public final androidx.compose.ui.d_2 modifier;

    public final boolean enabled;

    public final k0_2 textStyle;

    public final Function2 leadingIcon;

    public final Function2 trailingIcon;

    public final Function2 content;

    public final Function2 background;

    public final boolean elevated;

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

    /**
     * changed, changed1 and changed2 hold flags1 to flags3; only changed has its lowest bit forced
     * on before use.
     */
    public final int changed;

    public final int changed1;

    public final int changed2;

    /**
     * defaults holds flags4 and goes to the call untouched, without passing through m2_2.a.
     */
    public final int defaults;

    public ButtonLambda(
        String text,
        kotlin.jvm.functions.Function1 onClick,
        androidx.compose.ui.d_2 modifier,
        boolean enabled,
        k0_2 textStyle,
        Function2 leadingIcon,
        Function2 trailingIcon,
        Function2 content,
        Function2 background,
        boolean elevated,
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
        int flags1,
        int flags2,
        int flags3,
        int flags4) {
        super();
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.content = content;
        this.background = background;
        this.elevated = elevated;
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
        this.changed = flags1;
        this.changed1 = flags2;
        this.changed2 = flags3;
        this.defaults = flags4;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        // Bit 0 is OR-ed into changed before m2_2.a, so changed = 0 arrives as m2_2.a(1) and
        // changed = 6 as m2_2.a(7); changed1 and changed2 pass through m2_2.a without that bit.
        int i3 = m2_2.a(this.changed | 1);
        int i4 = m2_2.a(this.changed1);
        int i5 = m2_2.a(this.changed2);
        // Arguments are positional and follow the field order. composer sits between the twenty
        // captured values and the four flag ints.
        TextFieldKt.BasicTextFieldWithStyle(this.text, this.onClick, this.modifier, this.enabled, this.textStyle, this.leadingIcon, this.trailingIcon, this.content, this.background, this.elevated, this.transformation, this.border, this.actions, this.hovered, this.count, this.count1, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, i3, i4, i5, this.defaults);
        return Unit.INSTANCE;
    }
}
