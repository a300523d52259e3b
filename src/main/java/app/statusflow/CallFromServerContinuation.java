/*
 * Suspension frame for TelephonyViewModel.callFromServer, which has one suspension point. L$0
 * keeps the view model across that point, and invokeSuspend resumes by passing this frame to the
 * static callFromServer with the owning view model as its first argument.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "TelephonyViewModel.kt", l = {92}, m = "callFromServer", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.TelephonyViewModel")
public final class CallFromServerContinuation extends ContinuationImpl {
    public TelephonyViewModel L$0;
    public Object result;
    public int label;
    public final TelephonyViewModel this$0;

    public CallFromServerContinuation(TelephonyViewModel model, ContinuationImpl completion) {
        super(completion);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resume with the sign bit so that callFromServer reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return TelephonyViewModel.callFromServer(this.this$0, null, this);
    }
}
