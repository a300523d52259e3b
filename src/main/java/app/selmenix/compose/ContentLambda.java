/*
 * Composable content body that reads six fields from a view state and passes them, with two
 * callbacks built around onEvent, to l3_2.b. Each callback is built again only when
 * composer.J(onEvent) is true or composer.f() returns Composer.Companion.a. Otherwise the object
 * returned by f() is reused. The first callback is a cj.l_2 and the second a ContentMapper, which
 * wraps content values into events.
 */
package app.selmenix.compose;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import ut.l3_2;

public final class ContentLambda implements Function2 {
    public final com.stripe.android.selmenix.p_2.a_2 state;
    public final Function1<com.stripe.android.selmenix.d_2, Unit> onEvent;

    public ContentLambda(com.stripe.android.selmenix.p_2.a_2 viewState, Function1<? super com.stripe.android.selmenix.d_2, Unit> function1) {
        this.state = viewState;
        this.onEvent = (Function1<com.stripe.android.selmenix.d_2, Unit>) function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped, and composer.v() runs instead, only when the low two bits of the
        // second argument equal 2 and composer.r() is true. For example, 6 & 3 = 2 can skip, while
        // 7 & 3 = 3 always runs the body.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.r()) {
            com.stripe.android.selmenix.p_2.a_2 viewState = this.state;
            boolean flag = viewState.j;
            List<nr.e_2> items = viewState.d;
            String text = viewState.c;
            List<av.v2_2> entries = viewState.f;
            lt.b_2 options = viewState.g;
            mt.q_2 extras = viewState.h;
            composer.K(936364211);
            Function1<com.stripe.android.selmenix.d_2, Unit> function1 = this.onEvent;
            boolean changed = composer.J(function1);
            Object remembered = composer.f();
            Object empty = Composer.Companion.a;
            // A fresh cj.l_2 wrapping onEvent is built and handed to composer.C when this test
            // passes. Otherwise the value from composer.f() is used as it is.
            if (changed || remembered == empty) {
                remembered = new cj.l_2(function1, 1);
                composer.C(remembered);
            }
            composer.B();
            composer.K(936375008);
            boolean changed2 = composer.J(function1);
            Object remembered2 = composer.f();
            // This uses the same test as above, but for the ContentMapper, and it reuses the same
            // empty marker read earlier.
            if (changed2 || remembered2 == empty) {
                remembered2 = new ContentMapper(function1);
                composer.C(remembered2);
            }
            composer.B();
            // Both callbacks are cast to Function1 here, so a reused value from composer.f() that
            // is not a Function1 would throw ClassCastException. Nulls go in the fourth, tenth and
            // eleventh positions.
            l3_2.b(flag, items, text, null, entries, (Function1) remembered, options, extras, (Function1) remembered2, null, null, composer, 3072, 1536);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
