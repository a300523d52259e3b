/*
 * Creates a PaymentsNewCardViewModel for the new-card fragment captured at construction. It passes
 * the PaymentMode read from the fragment's lazy holder, which computes the value on first access.
 * Each invoke builds a new view model.
 */
package payments;

import kotlin.jvm.functions.Function0;

import app.payments.PaymentsNewCardViewModel;

public final class PaymentViewModelProvider implements Function0 {
    public final PaymentNewCardFragment fragment;

    public PaymentViewModelProvider(PaymentNewCardFragment paymentNewCardFragment) {
        this.fragment = paymentNewCardFragment;
    }

    @Override
    public final Object invoke() {
        PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
        PaymentNewCardFragment paymentNewCardFragment = this.fragment;
        return new PaymentsNewCardViewModel((PaymentMode) paymentNewCardFragment.lazyHolder.getValue());
    }
}
