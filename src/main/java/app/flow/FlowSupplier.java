/*
 * Builds what a fragment needs, chosen by kind. Kinds 0 and 1 wrap a FragmentLambda for the
 * service queue fragment or the full accept-job fragment in a ProviderViewModelFactory. Any other
 * kind reruns the payment web fragment's onResume and returns Unit.
 */
package app.flow;

import app.acceptjob.AcceptJobFullFragment;

import app.common.ProviderViewModelFactory;

import app.ui.list.BaseLayoutFragment;

import kotlin.jvm.functions.Function0;

import payments.PaymentWebFragment;

import kotlin.Unit;

public final class FlowSupplier implements Function0 {
    public final int kind;
    public final BaseLayoutFragment source;

    public FlowSupplier(BaseLayoutFragment source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int currentKind = kind;
        BaseLayoutFragment fragment = source;
        // Each branch casts source to its own fragment type, so the kind given at construction
        // must match the fragment passed with it, or a ClassCastException follows.
        switch (currentKind) {
            case 0:
                {
                    ServiceQueueFragment queueFragment = (ServiceQueueFragment)fragment;
                    ServiceQueueFragment.Companion companion = ServiceQueueFragment.Companion;
                    FragmentLambda lambda = new FragmentLambda(queueFragment, 0);
                    return new ProviderViewModelFactory(lambda);
                }
            case 1:
                {
                    AcceptJobFullFragment acceptFragment = (AcceptJobFullFragment)fragment;
                    AcceptJobFullFragment.Companion companion = AcceptJobFullFragment.Companion;
                    // FragmentLambda gets kind 2 here and 0 for the queue fragment;
                    // these values must match its own branches.
                    FragmentLambda lambda = new FragmentLambda(acceptFragment, 2);
                    return new ProviderViewModelFactory(lambda);
                }
            default:
                {
                    PaymentWebFragment paymentFragment = (PaymentWebFragment)fragment;
                    PaymentWebFragment.Companion companion = PaymentWebFragment.Companion;
                    // onResume is called directly here, apart from the lifecycle's own dispatch of
                    // resume events.
                    paymentFragment.onResume();
                    return Unit.INSTANCE;
                }
        }
    }
}
