/*
 * Captures the fourteen inputs of TextFieldKt.FilledTextField plus two flag words, and reissues
 * that call whenever it is invoked with a composer. The content slot is a z0.a_2, whereas the
 * leading, trailing, placeholder and supporting-text slots are plain Function2 values.
 */
package app.ui.widgets;

import b0.o0_2;

import k1.l3_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.f7_2;

import r0.l_2;
import r0.m2_2;

import r2.v0_2;

public final class TextContentLambda implements Function2 {
    public final String label;

    public final z0.a_2 content;

    public final v0_2 transformation;

    public final Function2 leadingContent;

    public final Function2 trailingContent;

    public final Function2 placeholder;

    public final Function2 supportingText;

    public final boolean enabled;

    public final boolean singleLine;

    public final boolean readOnly;

    public final a0.k_2 interactionSource;

    public final o0_2 contentPadding;

    public final l3_2 shape;

    public final f7_2 colors;

    public final int changed;

    public final int changed1;

    public TextContentLambda(
        String label,
        z0.a_2 content,
        v0_2 transformation,
        Function2 leadingContent,
        Function2 trailingContent,
        Function2 placeholder,
        Function2 supportingText,
        boolean enabled,
        boolean singleLine,
        boolean readOnly,
        a0.k_2 interactionSource,
        o0_2 contentPadding,
        l3_2 shape,
        f7_2 colors,
        int changed,
        int changed1) {
        super();
        this.label = label;
        this.content = content;
        this.transformation = transformation;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.placeholder = placeholder;
        this.supportingText = supportingText;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.interactionSource = interactionSource;
        this.contentPadding = contentPadding;
        this.shape = shape;
        this.colors = colors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        // changed = 0 reaches the call as m2_2.a(1), while changed1 = 0 stays m2_2.a(0); both
        // results follow composer in the call.
        int i3 = m2_2.a(this.changed | 1);
        int i4 = m2_2.a(this.changed1);
        // Arguments are positional and mirror the constructor order. enabled, singleLine and
        // readOnly are adjacent booleans, so the compiler cannot catch them being swapped.
        TextFieldKt.FilledTextField(this.label, this.content, this.transformation, this.leadingContent, this.trailingContent, this.placeholder, this.supportingText, this.enabled, this.singleLine, this.readOnly, this.interactionSource, this.contentPadding, this.shape, this.colors, composer, i3, i4);
        return Unit.INSTANCE;
    }
}
