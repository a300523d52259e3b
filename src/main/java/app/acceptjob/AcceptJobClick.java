/*
 * Wraps an accept-side action as a no-argument Kotlin function whose branch is picked by an
 * integer kind fixed at construction. On every call, invoke() casts the stored fragment to the
 * type that kind expects. A kind paired with the wrong fragment type therefore fails with
 * ClassCastException on the first call, not at construction.
 */
package app.acceptjob;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.AcceptJobViewModel;

import app.ui.list.BaseLayoutFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.LogMasker;
import payments.PaymentNewCardFragment;

/**
 * Kind 0 accepts the job on a pickup/dropoff fragment. Any other kind expects a
 * PaymentNewCardFragment and returns its requireParentFragment() result.
 */
public final class AcceptJobClick implements Function0 {
    public final BaseLayoutFragment target;
    /**
     * 0 selects the accept branch; every other value, negatives included, falls to the default
     * branch.
     */
    public final int kind;

    public AcceptJobClick(BaseLayoutFragment button, int kind) {
        this.target = button;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                AcceptJobSimplePickupDropoffFragment fragment = (AcceptJobSimplePickupDropoffFragment) target;
                AcceptJobSimplePickupDropoffFragment.Companion cp = AcceptJobSimplePickupDropoffFragment.Companion;
                // The warning is written before the view model call, so it is logged even if
                // acceptJobByDriver throws.
                LogMasker.logWarning("Accept job button click", new Object[0]);
                AcceptJobViewModel viewModel = fragment.getViewModel();
                viewModel.acceptJobByDriver();
                return Unit.INSTANCE;
            }
            default: {
                final PaymentNewCardFragment fragment = (PaymentNewCardFragment) target;
                PaymentNewCardFragment.Companion companion = PaymentNewCardFragment.Companion;
                Object result = fragment.requireParentFragment();
                return result;
            }
        }
    }
}
