/*
 * Click handler that reads the payments view model from the held fragment on each click and starts
 * its Stripe debt payment flow.
 */
package app.payments.actions;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel;

public final class PaymentsActionClickListener extends DebouncedClickListener {
    /**
     * Only the fragment is stored, so every click uses whatever view model the fragment returns at
     * that moment.
     */
    public final StripeBalanceFragment fragment;

    public PaymentsActionClickListener(StripeBalanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        PaymentsViewModel vm = (PaymentsViewModel)fragment.getPaymentsViewModel();
        vm.startStripeDebtPaymentFlow();
    }
}
