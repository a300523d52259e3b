/*
 * Two-argument content lambda with two behaviors. Index 0 calls n on the captured ShopPayActivity
 * with a fixed flag value. Any other index calls ut.d8_2.a with a captured modifier.
 */
package app.shoppay;

import com.stripe.android.shoppay.ShopPayActivity;

import r0.m2_2;

import ut.d8_2;

import kotlin.Unit;

/**
 * Merged composable content lambdas, selected by {@code switchIndex}.
 */
public final class ShopPayComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int switchIndex;
    public final Object captured;

    public ShopPayComposableLambda(int ignored, int switchIndex, Object captured) {
        this.switchIndex = switchIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (switchIndex) {
            case 0: {
                ShopPayActivity activity = (ShopPayActivity) captured;
                ((Integer) p1).getClass();
                int n = ShopPayActivity.P;
                // A fixed r0.m2_2.a(1) is used, and the Integer argument is cast but never read.
                activity.n(m2_2.a(1), (r0.l_2) p0);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.ui.d_2 modifier = (androidx.compose.ui.d_2) captured;
                ((Integer) p1).getClass();
                // Here the constant is 7 rather than 1, so bits 0 to 2 are set in the value given
                // to r0.m2_2.a.
                d8_2.a(modifier, (r0.l_2) p0, m2_2.a(7));
                return Unit.INSTANCE;
            }
        }
    }
}
