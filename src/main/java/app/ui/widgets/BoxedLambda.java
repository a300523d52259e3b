/*
 * Forwards color and content to TextFieldKt.ProvideTextColorAndStyle with a null style and the
 * fixed ints 0 and 6. SliderLambda builds one for tick content, using the tick color it reads from
 * colors.a_7.
 */
package app.ui.widgets;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import r0.l_2;

public final class BoxedLambda implements Function2 {
    public final long color;

    public final Function2<l_2, Integer, Unit> content;

    public BoxedLambda(long color, Function2<? super l_2, ? super Integer, Unit> content) {
        super();
        this.color = color;
        this.content = (Function2<l_2, Integer, Unit>) content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        l_2 composer = (l_2) p1;
        if ((((Number) p2).intValue() & 3) == 2
            && composer.r()) {
            composer.v();
        }
        else {
            // The style argument is null here, whereas ProgressLambda forwards a stored style.
            TextFieldKt.ProvideTextColorAndStyle(this.color, null, this.content, composer, 0, 6);
        }
        return Unit.INSTANCE;
    }
}
