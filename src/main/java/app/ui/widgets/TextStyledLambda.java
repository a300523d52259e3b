/*
 * Builds a text style lying between two values read from the composer through m8_2.b, at position
 * fraction, and can replace that style's color with textColor. It then provides color, the style
 * and content through TextFieldKt.ProvideTextColorAndStyle. SliderLambda creates it for the thumb
 * slot, using the current progress as fraction.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l2.k0_2;
import l2.l0_2;

import m0.l8_2;
import m0.m8_2;

import r0.a4_2;
import r0.l_2;

public final class TextStyledLambda implements Function2 {
    public final float fraction;

    public final long color;

    public final Function2<l_2, Integer, Unit> content;

    public final boolean applyStyle;

    public final long textColor;

    public TextStyledLambda(float fraction, long color, Function2<? super l_2, ? super Integer, Unit> content, boolean applyStyle, long textColor) {
        super();
        this.fraction = fraction;
        this.color = color;
        this.content = (Function2<l_2, Integer, Unit>) content;
        this.applyStyle = applyStyle;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        if ((((Number) p2).intValue() & 3) == 2
            && composer.r()) {
            composer.v();
        }
        else {
            a4_2 local = m8_2.b;
            // Blend between the two styles by the current fraction
            k0_2 style = l0_2.a(((l8_2) composer.s(local)).g, ((l8_2) composer.s(local)).l, this.fraction);
            // With applyStyle false the blended style is used as is; with applyStyle true, k0_2.a
            // is given textColor and otherwise fixed arguments.
            k0_2 styled = this.applyStyle ? k0_2.a(style, this.textColor, 0L, null, null, 0L, 0, 0L, null, null, 16777214) : style;
            TextFieldKt.ProvideTextColorAndStyle(this.color, styled, this.content, composer, 384, 0);
        }
        return Unit.INSTANCE;
    }
}
