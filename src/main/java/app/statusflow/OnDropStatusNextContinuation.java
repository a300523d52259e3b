/*
 * Suspension frame for onDropStatusNext, which has five suspension points. The interactor, a
 * Driver and a Booking are kept in L$0 to L$2 across them. invokeSuspend resumes by passing this
 * frame to the static finishAtDropOff, with the owning interactor as its first argument.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.Driver;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {527, 533, 536, 537, 540}, m = "onDropStatusNext$suspendImpl", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class OnDropStatusNextContinuation extends ContinuationImpl {
    public ChangeStatusInteractor L$0;
    public Driver L$1;
    public Booking L$2;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public OnDropStatusNextContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so finishAtDropOff continues from label with the saved
        // locals.
        this.label |= Integer.MIN_VALUE;
        return ChangeStatusInteractor.finishAtDropOff(this.this$0, null, null, this);
    }
}
