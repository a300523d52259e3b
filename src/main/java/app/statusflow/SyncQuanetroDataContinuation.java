/*
 * Suspension state for one ChangeStatusInteractor method. invokeSuspend saves the delivered
 * result, marks the frame as resuming, and hands it to the static updateFareForStatus along with
 * the owning interactor.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Frame named for syncQuanetroDataAtPickUpOrPob; it resumes through updateFareForStatus and keeps
 * two Bookings and a JobStatus across two suspension points.
 */
@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {381, 383}, m = "syncQuanetroDataAtPickUpOrPob$suspendImpl", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class SyncQuanetroDataContinuation extends ContinuationImpl {
    // L$0 and L$2 hold two separate Booking locals, so keep each slot's type and position
    // unchanged.
    public Booking L$0;
    public JobStatus L$1;
    public Booking L$2;
    public Object result;
    // label records which of the two suspension points was reached, and its sign bit is set on
    // resume.
    public int label;
    public final ChangeStatusInteractor this$0;

    public SyncQuanetroDataContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ChangeStatusInteractor.updateFareForStatus(this.this$0, null, null, this);
    }
}
