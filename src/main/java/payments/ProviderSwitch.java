/*
 * Two suppliers behind one class, chosen by the constructor int, sharing one untyped captured
 * value. With 0 the value must be a PaymentsFragment. invoke then returns a
 * SavedStateViewModelFactory for it around a CreatorProvider built from that fragment and 1. Any
 * other int returns the value cast to String.
 */
package payments;

import app.common.SavedStateViewModelFactory;

import kotlin.jvm.functions.Function0;

import payment.CreatorProvider;

public final class ProviderSwitch implements Function0 {
    public final int switching_field;
    public final Object value;

    public ProviderSwitch(Object obj, int i) {
        this.switching_field = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.switching_field;
        Object obj = this.value;
        switch (i) {
            case 0: {
                // The cast throws ClassCastException if case 0 was given anything but a
                // PaymentsFragment.
                PaymentsFragment paymentsFragment = (PaymentsFragment) obj;
                PaymentsFragment.Companion companion = PaymentsFragment.Companion;
                CreatorProvider creatorProvider = new CreatorProvider(paymentsFragment, 1);
                return new SavedStateViewModelFactory(paymentsFragment, creatorProvider);
            }
            default:
                return (String) obj;
        }
    }
}
