/*
 * Holds the fourteen inputs of TextFieldKt.OutlinedTextFieldWithAffixes and a flag word, and
 * replays that call each time it is invoked with a composer. Since every field is final and the
 * flag comes from a field, repeated calls differ only in the composer they receive.
 */
package app.ui.widgets;

import b0.n0_2;

import k1.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.f7_2;

import r0.l_2;
import r0.m2_2;

import r2.v0_2;

public final class IconLambda implements Function2 {
    public final String contentDescription;

    public final Function2 icon;

    public final boolean enabled;

    /**
     * onClick is stored as a two-argument function, the same type as the slot functions around it,
     * and is passed on in that form.
     */
    public final Function2 onClick;

    public final Function2 background;

    public final Function2 foreground;

    public final Function2 content;

    public final boolean clipToBounds;

    public final v0_2 transformation;

    public final boolean selected;

    public final a0.k_2 interactionSource;

    public final l3_2 shape;

    public final f7_2 colors;

    /**
     * contentPadding is an n0_2, not the o0_2 that the other wrappers in this package carry.
     */
    public final n0_2 contentPadding;

    public final int changed;

    public IconLambda(
        String contentDescription,
        Function2 icon,
        boolean enabled,
        Function2 onClick,
        Function2 background,
        Function2 foreground,
        Function2 content,
        boolean clipToBounds,
        v0_2 transformation,
        boolean selected,
        a0.k_2 interactionSource,
        l3_2 shape,
        f7_2 colors,
        n0_2 contentPadding,
        int flags) {
        super();
        this.contentDescription = contentDescription;
        this.icon = icon;
        this.enabled = enabled;
        this.onClick = onClick;
        this.background = background;
        this.foreground = foreground;
        this.content = content;
        this.clipToBounds = clipToBounds;
        this.transformation = transformation;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.colors = colors;
        this.contentPadding = contentPadding;
        this.changed = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        // The single flag word gets bit 0 set before m2_2.a, so 0 becomes m2_2.a(1) and 2 becomes
        // m2_2.a(3).
        int i3 = m2_2.a(this.changed | 1);
        TextFieldKt.OutlinedTextFieldWithAffixes(this.contentDescription, this.icon, this.enabled, this.onClick, this.background, this.foreground, this.content, this.clipToBounds, this.transformation, this.selected, this.interactionSource, this.shape, this.colors, this.contentPadding, composer, i3);
        return Unit.INSTANCE;
    }
}
