/*
 * Holds four uv.g_2 providers: the context, a function from mq.i_2 to u_2, a
 * PaymentAnalyticsRequestFactory and a bo.c_2. The constructor only stores them in public fields,
 * and no method here reads them.
 */
package com.stripe.android.googlepaylauncher;

import android.content.Context;

import bo.r_2;

import com.stripe.android.networking.PaymentAnalyticsRequestFactory;

import mq.u_2;

public final class GooglePayLauncherViewModelFactory {
    public final uv.g_2<Context> contextProvider;
    public final uv.g_2<kotlin.jvm.functions.Function1<mq.i_2, u_2>> analyticsFactoryProvider;
    public final uv.g_2<PaymentAnalyticsRequestFactory> requestFactoryProvider;
    public final uv.g_2<bo.c_2> configProvider;

    public GooglePayLauncherViewModelFactory(uv.d_2 contextProvider,
                                             nq.c_2 analyticsFactoryProvider, ur.b_2 requestFactoryProvider,
                                             r_2 configProvider) {
        this.contextProvider = contextProvider;
        this.analyticsFactoryProvider = analyticsFactoryProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        // The r_2 argument is cast through the raw uv.g_2 type to uv.g_2<bo.c_2>. Because of
        // erasure this cast is not checked at runtime.
        this.configProvider = (uv.g_2<bo.c_2>) (uv.g_2) configProvider;
    }
}
