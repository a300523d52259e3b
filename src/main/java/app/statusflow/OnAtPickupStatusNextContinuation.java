/*
 * Suspension frame for onAtPickupStatusNext, which has three suspension points. An untyped local,
 * a Serializable and a JobStatus are kept in L$0 to L$2 between them. invokeSuspend stores the
 * result and re-enters onAtPickupStatusNext with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {277, 282, 284}, m = "onAtPickupStatusNext", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class OnAtPickupStatusNextContinuation extends ContinuationImpl {
    public Object L$0;
    public Serializable L$1;
    public JobStatus L$2;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public OnAtPickupStatusNextContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so execution continues at the step saved in label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onAtPickupStatusNext(null, null, null, this);
    }
}
