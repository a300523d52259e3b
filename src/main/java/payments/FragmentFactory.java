/*
 * Creates a fresh instance on each invoke, chosen by the int fixed at construction. With 0 it
 * yields a new BalanceRecalculatingWarningFragment, and every other value yields a new
 * ProvidedInstance.
 */
package payments;

import app.payments.actions.BalanceRecalculatingWarningFragment;

import kotlin.jvm.functions.Function0;

import shared.ProvidedInstance;

public final class FragmentFactory implements Function0 {
    public final int switching_field;

    public FragmentFactory(int i) {
        this.switching_field = i;
    }

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                PaymentsFragment.Companion companion = PaymentsFragment.Companion;
                return new BalanceRecalculatingWarningFragment();
            default:
                return new ProvidedInstance();
        }
    }
}
