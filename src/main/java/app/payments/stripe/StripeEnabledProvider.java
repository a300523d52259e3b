/*
 * Reports the static BinderBase.enabled flag, read anew on every call so later changes show
 * through.
 */
package app.payments.stripe;

import app.payments.config.BooleanProvider;

public final class StripeEnabledProvider implements BooleanProvider {

    @Override
    public final boolean isEnabled() {
        return BinderBase.enabled;
    }
}
