/*
 * Captures all fifteen inputs of ScreenContent.Screen: a modifier, a NavHostController, a
 * LinkAppBarState, ten callbacks of arities one, zero and three, a nested two-argument content
 * function and a config. It replays that call with whichever composer invoke receives. Every field
 * is final, so each invoke forwards the same captured objects.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenInvoker implements Function2 {

    public final androidx.compose.ui.d_2 modifier;
    public final androidx.navigation.NavHostController store;
    public final LinkAppBarState owner;
    /**
     * Only onFirst takes three arguments. The content field is itself a two-argument function, the
     * same shape as this invoker.
     */
    public final Function3 onFirst;
    public final Function1 onSecond;
    public final Function1 onThird;
    public final Function1 onFourth;
    public final Function2 content;
    public final Function1 onFifth;
    public final Function0 onSixth;
    public final Function0 onSeventh;
    public final Function1 onEighth;
    public final Function0 onNinth;
    public final Function0 onTenth;
    public final com.stripe.android.link.k_2 config;

    public ScreenInvoker(androidx.compose.ui.d_2 modifier, androidx.navigation.NavHostController store, LinkAppBarState owner, Function3 onFirst, Function1 onSecond, Function1 onThird, Function1 onFourth, Function2 content, Function1 onFifth, Function0 onSixth, Function0 onSeventh, Function1 onEighth, Function0 onNinth, Function0 onTenth, com.stripe.android.link.k_2 config, int unused) {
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
        // The fixed value passed to r0.m2_2.a is 24577, unlike the 1 used by most other invokers
        // here that pass a constant. The Integer argument is still ignored after its cast.
        int changed = r0.m2_2.a(24577);
        ScreenContent.Screen(this.modifier, this.store, this.owner, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.content, this.onFifth, this.onSixth, this.onSeventh, this.onEighth, this.onNinth, this.onTenth, this.config, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
