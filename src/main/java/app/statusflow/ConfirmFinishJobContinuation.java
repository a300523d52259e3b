/*
 * Suspension frame named for confirmFinishJob, which has one suspension point. A
 * MutableStateLiveData is held in L$0 while suspended. invokeSuspend records the result and
 * resumes by calling changeDriverStatus with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import livedata.MutableStateLiveData;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {924}, m = "confirmFinishJob", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class ConfirmFinishJobContinuation extends ContinuationImpl {
    public MutableStateLiveData L$0;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public ConfirmFinishJobContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit makes the callee reuse this frame instead of allocating another.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.changeDriverStatus(null, null, this);
    }
}
