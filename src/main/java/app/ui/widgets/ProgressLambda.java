/*
 * Replays TextFieldKt.ProvideTextColorAndStyle with a stored color, style and content. changed is
 * passed through m2_2.a with bit 0 set, and defaults is passed as is.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l2.k0_2;

import r0.l_2;
import r0.m2_2;

public final class ProgressLambda implements Function2 {
    public final long color;

    public final k0_2 style;

    public final Function2 content;

    public final int changed;

    public final int defaults;

    public ProgressLambda(long color, k0_2 style, Function2 content, int flags, int pad) {
        super();
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = flags;
        this.defaults = pad;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        ((Number) p2).intValue();
        // BoxedLambda and TintedLambda pass a null style and the fixed ints 0 and 6; this class
        // forwards its own style and flags instead, so changed = 2 becomes m2_2.a(3).
        int i3 = m2_2.a(this.changed | 1);
        TextFieldKt.ProvideTextColorAndStyle(this.color, this.style, this.content, composer, i3, this.defaults);
        return Unit.INSTANCE;
    }
}
