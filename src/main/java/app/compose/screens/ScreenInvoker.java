package app.compose.screens;

import kw.a_2;
import kw.l_2;
import kw.p_2;
import kw.q_2;

/**
 * Replays ScreenContent.Screen with fifteen captured values. The constructor and the call take
 * them in one fixed order. Because several share the types l_2 and a_2, swapping two of them
 * compiles but wires callbacks into the wrong slots.
 */
public final class ScreenInvoker implements p_2 {

    public final androidx.compose.ui.d_2 modifier;
    public final a5.t0_2 store;
    public final LinkAppBarState owner;
    public final q_2 onFirst;
    public final l_2 onSecond;
    public final l_2 onThird;
    public final l_2 onFourth;
    public final p_2 content;
    public final l_2 onFifth;
    public final a_2 onSixth;
    public final a_2 onSeventh;
    public final l_2 onEighth;
    public final a_2 onNinth;
    public final a_2 onTenth;
    public final com.stripe.android.link.k_2 config;

    public ScreenInvoker(androidx.compose.ui.d_2 modifier, a5.t0_2 store, LinkAppBarState owner, q_2 onFirst, l_2 onSecond, l_2 onThird, l_2 onFourth, p_2 content, l_2 onFifth, a_2 onSixth, a_2 onSeventh, l_2 onEighth, a_2 onNinth, a_2 onTenth, com.stripe.android.link.k_2 config, int unused) {
        this.modifier = modifier;
        this.store = store;
        this.owner = owner;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.content = content;
        this.onFifth = onFifth;
        this.onSixth = onSixth;
        this.onSeventh = onSeventh;
        this.onEighth = onEighth;
        this.onNinth = onNinth;
        this.onTenth = onTenth;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // Passes the fixed 24577 rather than stored bits. The trailing constructor int is not
        // kept.
        int changed = r0.m2_2.a(24577);
        ScreenContent.Screen(this.modifier, this.store, this.owner, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.content, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, this.onNinth, this.onTenth, this.config, composer, changed);
        return wv.g0_2.a;
    }
}
