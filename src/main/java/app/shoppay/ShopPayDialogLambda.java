/*
 * Restart callback for three composables, chosen by switchIndex. Each branch re-invokes its call
 * with the two stored arguments, the first invoke argument as r0.l_2, and flags with its lowest
 * bit set. Index 0 calls ShopPayActivity.m with a WebView. Index 1 calls vt.l_2.a with an
 * EventReporter and a z0.a_2. Any other index calls q_2.g with a uo.b_2 and a Function0.
 */
package app.shoppay;

import android.webkit.WebView;

import com.stripe.android.paymentsheet.analytics.EventReporter;
import com.stripe.android.shoppay.ShopPayActivity;

import r0.m2_2;

import kotlin.Unit;

import ui.placeholder.q_2;

/**
 * Merged composable restart lambdas that re-invoke a composable with updated changed flags.
 */
public final class ShopPayDialogLambda implements kotlin.jvm.functions.Function2 {
    public final int switchIndex;
    public final Object firstArg;
    public final Object secondArg;
    public final int flags;

    /**
     * Arguments arrive as flags, switchIndex, then the two captured values. The captured values
     * must have the types the chosen branch casts to.
     */
    public ShopPayDialogLambda(int flags, int switchIndex, Object firstArg, Object secondArg) {
        this.switchIndex = switchIndex;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (switchIndex) {
            case 0: {
                ((Integer) p1).getClass();
                int n = ShopPayActivity.P;
                ((ShopPayActivity) firstArg).m((WebView) secondArg, (r0.l_2) p0, m2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) p1).getClass();
                vt.l_2.a((EventReporter) firstArg, (z0.a_2) secondArg, (r0.l_2) p0, m2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                ((Integer) p1).intValue();
                q_2.g((uo.b_2) firstArg, (kotlin.jvm.functions.Function0) secondArg, (r0.l_2) p0, m2_2.a(flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
