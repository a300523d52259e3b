/*
 * Hands the captured params map back from the payment web fragment, then leaves that screen. The
 * map goes out as a fragment result under the fragment's result key, stored under PARAMS_ARG. The
 * navigation back stack is then popped.
 */
package payments;

import androidx.fragment.app.FragmentKt;

import app.common.FragmentUtilsKt;

import java.util.HashMap;

import androidx.core.os.BundleKt;

import kotlin.Pair;

public final class OpenParamsRunnable implements Runnable {
    public final PaymentWebFragment fragment;
    public final HashMap params;

    public OpenParamsRunnable(PaymentWebFragment paymentWebFragment, HashMap hashMap) {
        this.fragment = paymentWebFragment;
        this.params = hashMap;
    }

    @Override
    public final void run() {
        PaymentWebFragment.Companion companion = PaymentWebFragment.Companion;
        PaymentWebFragment paymentWebFragment = this.fragment;
        // The result is posted before the pop, while this fragment can still reach its navigation
        // controller and result key.
        FragmentKt.setFragmentResult(paymentWebFragment, paymentWebFragment.getResultKey(), BundleKt.bundleOf(new Pair<>("PARAMS_ARG", this.params)));
        FragmentUtilsKt.navController(paymentWebFragment).popBackStack();
    }
}
