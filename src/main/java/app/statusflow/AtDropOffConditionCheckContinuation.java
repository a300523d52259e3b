package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Frame for atDropOffConditionCheck with one suspension point; it resumes through
 * checkCanFinishQuanetro.
 */
@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {554}, m = "atDropOffConditionCheck$suspendImpl", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class AtDropOffConditionCheckContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public AtDropOffConditionCheckContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so checkCanFinishQuanetro reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return ChangeStatusInteractor.checkCanFinishQuanetro(this.this$0, null, this);
    }
}
