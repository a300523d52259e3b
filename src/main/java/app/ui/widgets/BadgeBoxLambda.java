/*
 * Two-argument callback that, unless the low bits of the int and composer.r() lead to
 * composer.v(), wraps color in an l2_2 and passes it, with a BadgeLambda holding the same color,
 * badgeValue and content, to r0.b0_2.a. BadgeLambda then picks the value handed to content.
 */
package app.ui.widgets;

import k1.l2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import m0.s1_2;

import r0.l_2;

public final class BadgeBoxLambda implements Function2 {
    public final long color;

    public final Float badgeValue;

    public final Function2<l_2, Integer, Unit> content;

    public BadgeBoxLambda(long color, Float badgeValue, Function2<? super l_2, ? super Integer, Unit> content) {
        super();
        this.color = color;
        this.badgeValue = badgeValue;
        this.content = (Function2<l_2, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        // composer.r() is consulted only when the low two bits of the int equal 2; for 0, 1 or 3
        // the else branch always runs.
        if ((((Number) p2).intValue() & 3) == 2
            && composer.r()) {
            composer.v();
        }
        else {
            long color2 = this.color;
            r0.b0_2.a(s1_2.a_6.a(new l2_2(color2)), z0.b_2.b(-1145200538, new BadgeLambda(color2, this.badgeValue, this.content), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
