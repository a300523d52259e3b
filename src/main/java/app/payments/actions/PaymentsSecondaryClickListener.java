/*
 * Click handler that, on each click, gets the payments view model from the held fragment and
 * starts its credit card debt payment flow.
 */
package app.payments.actions;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel;

public final class PaymentsSecondaryClickListener extends DebouncedClickListener {
    /**
     * The view model is not cached here, so a click always acts on the one the fragment currently
     * returns.
     */
    public final StripeBalanceFragment fragment;

    public PaymentsSecondaryClickListener(StripeBalanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        PaymentsViewModel vm = (PaymentsViewModel)fragment.getPaymentsViewModel();
        vm.startCreditCardDebtPaymentFlow();
    }
}
