/*
 * The decline counterpart of the accept wrapper. Kind 0 logs the click and asks the pickup/dropoff
 * fragment's view model to decline the job. Any other kind treats the target as a
 * PaymentNewCardFragment and returns a view-model factory built for it. The target is cast on
 * every call, so the kind must match the fragment that was passed in.
 */
package app.acceptjob;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel;

import app.common.ProviderViewModelFactory;
import app.ui.list.BaseLayoutFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.LogMasker;
import payments.PaymentNewCardFragment;
import payments.PaymentViewModelProvider;

public final class DeclineJobClick implements Function0 {
    public final BaseLayoutFragment target;
    /**
     * 0 means decline; any other value takes the factory branch.
     */
    public final int kind;

    public DeclineJobClick(BaseLayoutFragment button, int kind) {
        this.target = button;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AcceptJobSimplePickupDropoffFragment fragment = (AcceptJobSimplePickupDropoffFragment) target;
                AcceptJobSimplePickupDropoffFragment.Companion cp = AcceptJobSimplePickupDropoffFragment.Companion;
                LogMasker.logWarning("Decline job button click", new Object[0]);
                AcceptJobViewModel viewModel = fragment.getViewModel();
                viewModel.declineJobByDriver();
                return Unit.INSTANCE;
            }
            default: {
                final PaymentNewCardFragment fragment = (PaymentNewCardFragment) target;
                PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
                // A new provider and factory are built on each invoke; nothing is cached in this
                // object.
                PaymentViewModelProvider provider = new PaymentViewModelProvider(fragment);
                ProviderViewModelFactory factory = new ProviderViewModelFactory(provider);
                return factory;
            }
        }
    }
}
