/*
 * Calls AppPreferences.LabelButton again with a captured modifier, two strings, a click handler
 * and a flag.
 */
package app.loading;

import androidx.compose.ui.d_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import r0.l_2;
import r0.m2_2;

import kotlin.Unit;

public final class LabelButtonLambda implements Function2 {
    public final boolean flag;
    public final String firstText;
    public final Function0 onClick;
    public final d_2 modifier;
    public final String secondText;

    /**
     * The leading int is not stored. Because firstText and secondText are both String, swapping
     * them here or at the call would still compile, so keep their order.
     */
    public LabelButtonLambda(int i, d_2 modifier, String firstText, String secondText, Function0 onClick, boolean flag) {
        this.flag = flag;
        this.firstText = firstText;
        this.onClick = onClick;
        this.modifier = modifier;
        this.secondText = secondText;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        // The composer goes between onClick and flag, and the flags are fixed at m2_2.a(1).
        AppPreferences.LabelButton(m2_2.a(1), this.modifier, this.firstText, this.secondText, this.onClick, composer, this.flag);
        return Unit.INSTANCE;
    }
}
