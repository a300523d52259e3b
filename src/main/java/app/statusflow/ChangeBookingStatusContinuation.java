/*
 * Suspension frame for changeBookingStatus, whose metadata lists nine suspension points. The
 * interactor and a Booking are kept in L$0 and L$1 across them. invokeSuspend records the result
 * and resumes through dispatchStatusChange with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {146, 148, 150, 152, 154, 156, 158, 160, 162}, m = "changeBookingStatus", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class ChangeBookingStatusContinuation extends ContinuationImpl {
    public ChangeStatusInteractor L$0;
    public Booking L$1;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public ChangeBookingStatusContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the callee that this is a resume and not a new call, so it reads
        // label and the saved fields.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.dispatchStatusChange(null, null, null, false, this);
    }
}
