/*
 * Suspension frame for onCompleteDropOffStatusNext, which has two suspension points. A Booking is
 * kept in L$0 between them. invokeSuspend records the result and re-enters
 * onCompleteDropOffStatusNext with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {645, 650}, m = "onCompleteDropOffStatusNext", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class OnCompleteDropOffContinuation extends ContinuationImpl {
    public Booking L$0;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public OnCompleteDropOffContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so the callee treats this as a resume and reuses the frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.onCompleteDropOffStatusNext(null, this);
    }
}
