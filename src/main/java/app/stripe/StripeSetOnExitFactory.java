/*
 * Returns the value of SetOnExit.a() on each invoke, for callers that expect a no-argument
 * function.
 */
package app.stripe;

import com.stripe.android.connect.webview.serialization.SetOnExit;

public final class StripeSetOnExitFactory implements kotlin.jvm.functions.Function0 {
    public StripeSetOnExitFactory() {
    }

    @Override
    public final Object invoke() {
        return SetOnExit.a();
    }
}
