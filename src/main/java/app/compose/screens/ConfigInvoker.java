/*
 * Captures a kr.k_2 config and, on invoke, passes it with the composer to LoadState.ConfigContent,
 * returning Unit.
 */
package app.compose.screens;

import kotlin.jvm.functions.Function2;

public final class ConfigInvoker implements Function2 {

    public final kr.k_2 config;

    public ConfigInvoker(kr.k_2 config, int unused) {
        com.stripe.android.paymentsheet.k_2.b_2 mode = com.stripe.android.paymentsheet.k_2.b_2.DEFAULT;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        com.stripe.android.paymentsheet.k_2.b_2 mode = com.stripe.android.paymentsheet.k_2.b_2.DEFAULT;
        r0.l_2 composer = (r0.l_2) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is cast but otherwise ignored. The flags always come from
        // r0.m2_2.a(1), so every call through this invoker sends the same value.
        int changed = r0.m2_2.a(1);
        LoadState.ConfigContent(this.config, composer, changed);
        return kotlin.Unit.INSTANCE;
    }
}
