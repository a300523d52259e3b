package com.stripe.android.googlepaylauncher;

import wv.q_2;

@cw.f_2(c = "com.stripe.android.googlepaylauncher.GooglePayLauncherViewModel", f = "GooglePayLauncherViewModel.kt", l = {104, 116}, m = "createPaymentDataRequest-gIAlu-s")
public final class CreatePaymentDataRequestContinuation extends cw.d_2 {
    public GooglePayLauncherViewModel viewModel;
    public GooglePayLauncherContract.Args model;
    public final GooglePayLauncherViewModel owner;
    public Object result;
    public int label;

    public CreatePaymentDataRequestContinuation(GooglePayLauncherViewModel owner, cw.d_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this continuation as already resumed, so the re-entered
        // createPaymentDataRequest can tell a resume from a fresh call.
        label |= Integer.MIN_VALUE;
        Object returnValue = this.owner.createPaymentDataRequest(null, this);
        // A suspension marker is returned unchanged; any other result is wrapped in a new q_2
        // before being handed back.
        return returnValue == bw.a_2.COROUTINE_SUSPENDED ? returnValue : new q_2<>(returnValue);
    }
}
