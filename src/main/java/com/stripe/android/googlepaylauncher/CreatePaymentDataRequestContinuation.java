/*
 * Continuation that resumes GooglePayLauncherViewModel.createPaymentDataRequest after it suspends.
 * invokeSuspend stores the resumed result, marks label, and calls back into the owner with itself.
 * The owner keeps viewModel, model and label here across its suspension points.
 */
package com.stripe.android.googlepaylauncher;

import wv.q_2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel", f = "GooglePayLauncherViewModel.kt", l = {104, 116}, m = "createPaymentDataRequest-gIAlu-s")
public final class CreatePaymentDataRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public GooglePayLauncherViewModel viewModel;
    public GooglePayLauncherContract.Args model;
    public final GooglePayLauncherViewModel owner;
    public Object result;
    public int label;

    public CreatePaymentDataRequestContinuation(GooglePayLauncherViewModel owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this object as already resumed, so the owner's
        // method reuses it instead of wrapping it in a new continuation.
        label |= Integer.MIN_VALUE;
        Object returnValue = this.owner.createPaymentDataRequest(null, this);
        // A suspended marker is passed back unchanged; any other value is wrapped in q_2 before
        // returning.
        return returnValue == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? returnValue : new q_2<>(returnValue);
    }
}
