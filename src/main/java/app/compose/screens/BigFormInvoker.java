package app.compose.screens;

import kw.a_2;
import kw.l_2;
import kw.p_2;

/**
 * Replays ScreenContent.Form with all eleven captured values in the order they were stored.
 * Several share the types l_2 and a_2, so reordering them still compiles but feeds callbacks into
 * the wrong slots.
 */
public final class BigFormInvoker implements p_2 {

    public final a5.t0_2 store;
    public final a_2 title;
    public final a_2 subtitle;
    public final l_2 onFirst;
    public final l_2 onSecond;
    public final l_2 onThird;
    public final l_2 onFourth;
    public final l_2 onFifth;
    public final a_2 onSixth;
    public final com.stripe.android.link.k_2 config;
    public final a_2 footer;

    /**
     * The final int is not stored.
     */
    public BigFormInvoker(a5.t0_2 store, a_2 title, a_2 subtitle, l_2 onFirst, l_2 onSecond, l_2 onThird, l_2 onFourth, l_2 onFifth, a_2 onSixth, com.stripe.android.link.k_2 config, a_2 footer, int unused) {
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
        // A fixed 1 is passed, so the replay never depends on the original caller's bits.
        int changed = r0.m2_2.a(1);
        ScreenContent.Form(this.store, this.title, this.subtitle, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.onSixth, this.config, this.footer, composer, changed);
        return wv.g0_2.a;
    }
}
