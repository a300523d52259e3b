/*
 * Reads the FINISH_WHEN_SUCCESS_ARG boolean from the payments fragment's arguments, defaulting to
 * false when the key is absent. requireArguments throws if the fragment has no arguments bundle.
 */
package payments;

import kotlin.jvm.functions.Function0;

public final class FinishFlagProvider implements Function0 {
    public final PaymentsFragment fragment;

    public FinishFlagProvider(PaymentsFragment paymentsFragment) {
        this.fragment = paymentsFragment;
    }

    @Override
    public final Object invoke() {
        PaymentsFragment.Companion companion = PaymentsFragment.Companion;
        PaymentsFragment paymentsFragment = this.fragment;
        return Boolean.valueOf(paymentsFragment.requireArguments().getBoolean("FINISH_WHEN_SUCCESS_ARG", false));
    }
}
