/*
 * Click handler that, in onDebouncedClick, asks the held fragment for its PaymentsViewModel and
 * posts the ChoiceDebtPaymentMethod state to it.
 */
package app.payments.actions;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel;

public final class ChoiceDebtPaymentMethodClickListener extends DebouncedClickListener {
    public final StripeBalanceFragment fragment;

    public ChoiceDebtPaymentMethodClickListener(StripeBalanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        PaymentsViewModel vm = fragment.getPaymentsViewModel();
        // The shared INSTANCE is posted, so every click hands over the same state object.
        vm.postState(PaymentsViewModel.State.ChoiceDebtPaymentMethod.INSTANCE);
    }
}
