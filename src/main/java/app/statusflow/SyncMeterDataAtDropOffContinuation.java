/*
 * Suspension frame for syncMeterDataAtDropOff, which has two suspension points. A Booking is kept
 * in L$0 between them. invokeSuspend resumes by calling the static
 * syncMeterDataAtDropOff$suspendImpl, with the owning interactor first and this frame last.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {629, 635}, m = "syncMeterDataAtDropOff$suspendImpl", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class SyncMeterDataAtDropOffContinuation extends ContinuationImpl {
    public Booking L$0;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public SyncMeterDataAtDropOffContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the static implementation continues at label instead of
        // starting again.
        this.label |= Integer.MIN_VALUE;
        return ChangeStatusInteractor.syncMeterDataAtDropOff$suspendImpl(this.this$0, null, this);
    }
}
