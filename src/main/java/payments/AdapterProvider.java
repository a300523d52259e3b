/*
 * Builds a ProviderViewModelFactory for the saved-cards fragment captured at construction. The
 * factory wraps an ArgumentProvider made from that fragment and the integer 1. Each invoke returns
 * a new factory.
 */
package payments;

import app.common.ProviderViewModelFactory;

import kotlin.jvm.functions.Function0;

import ui.pritelor.ArgumentProvider;

public final class AdapterProvider implements Function0 {
    public final PaymentSavedCardsFragment fragment;

    public AdapterProvider(PaymentSavedCardsFragment paymentSavedCardsFragment) {
        this.fragment = paymentSavedCardsFragment;
    }

    @Override
    public final Object invoke() {
        PaymentSavedCardsFragment.Companion companion = PaymentSavedCardsFragment.Companion;
        PaymentSavedCardsFragment paymentSavedCardsFragment = this.fragment;
        return new ProviderViewModelFactory(new ArgumentProvider(paymentSavedCardsFragment, 1));
    }
}
