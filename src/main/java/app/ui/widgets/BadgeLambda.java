/*
 * Chooses the value passed to r0.b0_2.a alongside content, wrapped by r1_2.a_6.a: badgeValue when
 * it is non-null, otherwise l2_2.d applied to color. BadgeBoxLambda creates it with the same color
 * that it supplies.
 */
package app.ui.widgets;

import k1.l2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.r1_2;

import r0.l_2;

public final class BadgeLambda implements Function2 {
    public final Float badgeValue;

    public final Function2<l_2, Integer, Unit> content;

    public final long color;

    public BadgeLambda(long color, Float badgeValue, Function2 content) {
        super();
        this.badgeValue = badgeValue;
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        if ((((Number) p2).intValue() & 3) == 2
            && composer.r()) {
            composer.v();
        }
        else {
            Function2<l_2, Integer, Unit> content = this.content;
            Float badgeValue = this.badgeValue;
            if (badgeValue != null) {
                // Each branch opens a K group with its own key, and both share the single B call
                // after the if, so exactly one K is paired with that B whichever branch runs.
                composer.K(-970238231);
                r0.b0_2.a(r1_2.a_6.a(badgeValue), content, composer, 8);
            } else {
                // Without an explicit value, fall back to the color's alpha
                composer.K(-970059485);
                r0.b0_2.a(r1_2.a_6.a(l2_2.d(this.color)), content, composer, 8);
            }
            composer.B();
        }
        return Unit.INSTANCE;
    }
}
