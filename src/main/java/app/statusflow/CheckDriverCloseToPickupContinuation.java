/*
 * Suspension frame for checkDriverCloseToPickup, which has one suspension point. It keeps a Driver
 * and a Booking in L$0 and L$1 while suspended. invokeSuspend stores the delivered result and
 * re-enters checkDriverCloseToPickup with this frame, which continues from the step recorded in
 * label.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.Driver;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {321}, m = "checkDriverCloseToPickup", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class CheckDriverCloseToPickupContinuation extends ContinuationImpl {
    public Driver L$0;
    public Booking L$1;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public CheckDriverCloseToPickupContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume; the callee clears it before reading label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.checkDriverCloseToPickup(null, null, this);
    }
}
