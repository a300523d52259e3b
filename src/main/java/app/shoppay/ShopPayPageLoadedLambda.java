package app.shoppay;

import com.stripe.android.shoppay.ShopPayActivity;

import r0.m2_2;

import kotlin.Unit;

/**
 * Composable lambda that renders the activity content through ShopPayActivity.l.
 */
public final class ShopPayPageLoadedLambda implements kotlin.jvm.functions.Function2 {
    public final ShopPayActivity activity;

    /** @param activity the host [ShopPayActivity] */
    public ShopPayPageLoadedLambda(ShopPayActivity activity, int ignored) {
        this.activity = activity;
    }

    /**
     * p1 is cast but never read. l always receives m2_2.a(1), whatever flags the caller passed.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        ((Integer) p1).getClass();
        int n = ShopPayActivity.P;
        activity.l(m2_2.a(1), (r0.l_2) p0);
        return Unit.INSTANCE;
    }
}
