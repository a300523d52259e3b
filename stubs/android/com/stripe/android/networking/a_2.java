/*
 * Stand-in: a Stripe SDK class under its short name in a Stripe build newer than the served 20.47.3 (no
 * served Stripe artifact holds it): it holds the analytics executor (i) and the payment analytics request
 * factory (k) that the Stripe branch of app.jobdetails.ScreenStateHandler uses.
 */
package com.stripe.android.networking;

import com.stripe.android.core.networking.AnalyticsRequestExecutor;

public class a_2 {
    public final AnalyticsRequestExecutor i;
    public final PaymentAnalyticsRequestFactory k;

    public a_2(AnalyticsRequestExecutor executor, PaymentAnalyticsRequestFactory factory) {
        this.i = executor;
        this.k = factory;
    }
}
