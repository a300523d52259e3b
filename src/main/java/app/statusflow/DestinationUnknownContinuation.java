/*
 * Suspension frame for isDestinationUnknownOrAsDirectedBooking, which has two suspension points. A
 * Booking and one untyped local are kept in L$0 and L$1 between them. invokeSuspend stores the
 * result and re-enters the same method with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {563, 575}, m = "isDestinationUnknownOrAsDirectedBooking", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class DestinationUnknownContinuation extends ContinuationImpl {
    public Booking L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public DestinationUnknownContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit separates a resume from a first call; a first call would start at label
        // zero.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isDestinationUnknownOrAsDirectedBooking(null, this);
    }
}
