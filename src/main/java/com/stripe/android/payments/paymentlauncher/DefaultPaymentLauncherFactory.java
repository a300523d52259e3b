/*
 * PaymentLauncherFactory that builds each PaymentLauncher from the caller's fragment, callback,
 * Integer and ActivityResultLauncher. It adds two values read from PaymentLauncherDependencies
 * when create is called.
 */
package com.stripe.android.payments.paymentlauncher;

import app.ui.callbacks.k0_2;

import fs.s_2;

public final class DefaultPaymentLauncherFactory implements PaymentLauncherFactory {
    public final PaymentLauncherDependencies dependencies;

    public DefaultPaymentLauncherFactory(PaymentLauncherDependencies paymentLauncherDependencies) {
        this.dependencies = paymentLauncherDependencies;
    }

    @Override
    public final PaymentLauncher create(s_2 fragment, k0_2 callback, Integer num, androidx.activity.result.ActivityResultLauncher parcelable) {
        PaymentLauncherDependencies paymentLauncherDependencies = this.dependencies;
        // Both providers are queried on every create call. PaymentLauncher takes the launcher
        // before the Integer, the reverse of create's order, and a null from enabledProvider would
        // throw when unboxed.
        return new PaymentLauncher(fragment,
                callback, parcelable, num, paymentLauncherDependencies.enabledProvider.get().booleanValue(),
                paymentLauncherDependencies.allowedTypesProvider.get());
    }
}
