/*
 * Suspension frame for finishBooking, which has one suspension point. A UUID is kept in L$0 while
 * suspended, and invokeSuspend re-enters finishBooking with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {707}, m = "finishBooking", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class FinishBookingContinuation extends ContinuationImpl {
    public UUID L$0;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public FinishBookingContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the resume so that finishBooking continues from label instead of starting over.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.finishBooking(null, null, this);
    }
}
