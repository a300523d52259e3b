/*
 * Specializes BinderBase for ExitListener listeners and OnboardingProps, and passes all four
 * constructor arguments to the superclass unchanged.
 */
package app.stripe.webview;

import android.content.Context;

public final class ListenerHandler extends BinderBase<ExitListener, OnboardingProps> {
    public ListenerHandler(Context context, OnboardingClient onboardingClient, OnboardingProps onboardingProps, MessageHandler messageHandler) {
        super(context, onboardingClient, onboardingProps, messageHandler);
    }
}
