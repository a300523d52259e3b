/*
 * Suspension frame for FinishJobDialogViewModel.getNextDriverStatus, which has one suspension
 * point and no saved locals. invokeSuspend stores the result and resumes through the static
 * determineNextStatus with the owning view model.
 */
package ui.job.finish;

import com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "FinishJobDialogViewModel.kt", l = {64}, m = "getNextDriverStatus", c = "com.telsaria.taxi.mobile.driver.ui.job.finish.vm.FinishJobDialogViewModel")
public final class GetNextDriverStatusContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FinishJobDialogViewModel this$0;

    public GetNextDriverStatusContinuation(FinishJobDialogViewModel model, ContinuationImpl completion) {
        super(completion);
        this.this$0 = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so determineNextStatus reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return FinishJobDialogViewModel.determineNextStatus(this.this$0, this);
    }
}
