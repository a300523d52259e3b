/*
 * Suspension frame for enableAtPickupIfFarAway, which has one suspension point. The Booking is
 * held in L$0 while suspended. invokeSuspend records the result and resumes through
 * isAtPickupAllowed with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {314}, m = "enableAtPickupIfFarAway", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class EnableAtPickupIfFarAwayContinuation extends ContinuationImpl {
    public Booking L$0;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public EnableAtPickupIfFarAwayContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so the callee picks up at label with the saved Booking.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.isAtPickupAllowed(null, this);
    }
}
