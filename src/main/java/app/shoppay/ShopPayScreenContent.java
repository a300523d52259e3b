/*
 * Content lambda that renders the activity through activity.n(0, ...). It skips instead when the
 * low two bits of the Integer equal 2 and c.r() is true.
 */
package app.shoppay;

import com.stripe.android.shoppay.ShopPayActivity;

import kotlin.Unit;

public final class ShopPayScreenContent implements kotlin.jvm.functions.Function2 {
    public final ShopPayActivity activity;

    public ShopPayScreenContent(ShopPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int n = ((Number) p1).intValue();
        if ((n & 3) == 2) {
            r0.l_2 c = (r0.l_2) p0;
            if (c.r()) {
                c.v();
                return Unit.INSTANCE;
            }
        }
        int n2 = ShopPayActivity.P;
        // Unlike ShopPayComposableLambda, this passes 0 rather than r0.m2_2.a(1).
        activity.n(0, (r0.l_2) p0);
        return Unit.INSTANCE;
    }
}
