/*
 * Suspension frame for atPickupConditionCheck, which has two suspension points. The interactor, a
 * UuidEntity, a Serializable and a JobStatus are kept in L$0 to L$3 between those points.
 * invokeSuspend stores the delivered result and re-enters atPickupConditionCheck with this frame,
 * and the saved fields supply the values it needs.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.base.UuidEntity;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {299, 300}, m = "atPickupConditionCheck", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class AtPickupConditionCheckContinuation extends ContinuationImpl {
    public ChangeStatusInteractor L$0;
    public UuidEntity L$1;
    public Serializable L$2;
    public JobStatus L$3;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public AtPickupConditionCheckContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the existing frame is reused.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.atPickupConditionCheck(null, null, null, this);
    }
}
