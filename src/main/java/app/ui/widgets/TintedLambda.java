/*
 * Forwards color and content to TextFieldKt.ProvideTextColorAndStyle with a null style and the
 * ints 0 and 6, the same body as BoxedLambda. SliderLambda uses it for value content, with the
 * color from colors.g.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.l_2;

public final class TintedLambda implements Function2 {
    public final long color;

    public final Function2<l_2, Integer, Unit> content;

    public TintedLambda(long color, Function2<? super l_2, ? super Integer, Unit> content) {
        super();
        this.color = color;
        this.content = (Function2<l_2, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        // When the low two bits of the int are 2 and composer.r() is true, only composer.v() runs
        // and nothing is forwarded.
        if ((((Number) p2).intValue() & 3) == 2
            && composer.r()) {
            composer.v();
        }
        else {
            TextFieldKt.ProvideTextColorAndStyle(this.color, null, this.content, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
