/*
 * Pairs a Boolean provider and a provider of a string set; DefaultPaymentLauncherFactory reads
 * them through these public fields on each create call.
 */
package com.stripe.android.payments.paymentlauncher;

import java.util.Set;

public final class PaymentLauncherDependencies {
    public final uv.g_2<Boolean> enabledProvider;
    public final uv.g_2<Set<String>> allowedTypesProvider;

    public PaymentLauncherDependencies(uv.g_2<Boolean> enabledProvider, uv.g_2<Set<String>> allowedTypesProvider) {
        this.enabledProvider = enabledProvider;
        this.allowedTypesProvider = allowedTypesProvider;
    }
}
