/*
 * Makes the payment initiation fragment refresh and returns Unit, so it fits where a no-argument
 * Kotlin function is expected. The fragment is captured at construction and refreshed on every
 * invoke.
 */
package payments;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class RefreshAction implements Function0 {
    public final PaymentInitiationFragment fragment;

    public RefreshAction(PaymentInitiationFragment paymentInitiationFragment) {
        this.fragment = paymentInitiationFragment;
    }

    @Override
    public final Object invoke() {
        PaymentInitiationFragment.Companion companion = PaymentInitiationFragment.companion;
        PaymentInitiationFragment paymentInitiationFragment = this.fragment;
        paymentInitiationFragment.refresh();
        return Unit.INSTANCE;
    }
}
