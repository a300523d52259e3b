/*
 * A no-argument callback whose kind picks the work. Kind 0 builds a LoginScreenViewModel from the
 * callsign stored in a LoginPasswordFragment's arguments. Any other kind starts the Stripe debt
 * payment flow on a PaymentsViewModel and returns Unit. The source must match its kind, or the
 * cast throws ClassCastException.
 */
package app.login;

import android.os.Bundle;

import app.login2.LoginScreenViewModel;

import com.telsaria.taxi.mobile.driver.ui.payments.vm.PaymentsViewModel;

public final class CallsignAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object source;

    public CallsignAction(Object source, int kind){
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (kind){
            case 0:{
                int defaultMode = LoginPasswordFragment.DEFAULT_MODE;
                LoginPasswordFragment fragment = (LoginPasswordFragment) source;
                // requireArguments throws IllegalStateException if the fragment was created
                // without arguments.
                Bundle bun = fragment.requireArguments();
                // getString returns null when the key is absent, and that null callsign still goes
                // into the view model.
                String str = bun.getString("ARG_DRIVER_CALLSIGN");
                LoginScreenViewModel model = new LoginScreenViewModel(str);
                return model;
            }
            default:{
                PaymentsViewModel viewModel = (PaymentsViewModel) source;
                viewModel.startStripeDebtPaymentFlow();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
