/*
 * Captures a NavHostController, two suppliers, five one-argument callbacks, one more supplier, a
 * config and a footer supplier. When invoked with a composer, it forwards all eleven in
 * declaration order to ScreenContent.Form. Form receives them by position, so swapping two fields
 * of the same Function type would still compile but would send callbacks to the wrong slots.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BigFormInvoker implements Function2 {

    public final androidx.navigation.NavHostController store;
    public final Function0 title;
    public final Function0 subtitle;
    public final Function1 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function1 onFifth;
    public final Function0 onSixth;
    public final com.stripe.android.link.k_2 config;
    public final Function0 footer;

    public BigFormInvoker(androidx.navigation.NavHostController store, Function0 title, Function0 subtitle, Function1 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function1 onFifth, Function0 onSixth, com.stripe.android.link.k_2 config, Function0 footer, int unused) {
        this.store = store;
        this.title = title;
        this.subtitle = subtitle;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.config = config;
        this.footer = footer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument only has to cast and does not affect the flags. Those come from
        // r0.m2_2.a applied to the fixed value 1, the same on every call of this invoker.
        int changed = r0.m2_2.a(1);
        ScreenContent.Form(this.store, this.title, this.subtitle, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.config, this.footer, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
