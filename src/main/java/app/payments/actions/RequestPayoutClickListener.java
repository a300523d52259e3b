/*
 * Click handler that posts the RequestPayout state to the payments view model of the held fragment
 * each time onDebouncedClick runs.
 */
package app.payments.actions;

import android.view.View;

import app.ui.list.DebouncedClickListener;

import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel;

public final class RequestPayoutClickListener extends DebouncedClickListener {
    public final StripeBalanceFragment fragment;

    public RequestPayoutClickListener(StripeBalanceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onDebouncedClick(View v) {
        PaymentsViewModel vm = (PaymentsViewModel)fragment.getPaymentsViewModel();
        // The shared INSTANCE is posted, so repeated clicks hand the view model the same state
        // object.
        vm.postState(PaymentsViewModel.State.RequestPayout.INSTANCE);
    }
}
