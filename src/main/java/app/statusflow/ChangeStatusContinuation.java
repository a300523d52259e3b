/*
 * Suspension frame for changeStatus, which has three suspension points. It saves the interactor, a
 * Booking and an IdEnum in L$0 to L$2, and one boolean in Z$0. invokeSuspend re-enters
 * changeStatus with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.enums.IdEnum;
import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {77, 79, 84}, m = "changeStatus", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class ChangeStatusContinuation extends ContinuationImpl {
    public ChangeStatusInteractor L$0;
    public Booking L$1;
    public IdEnum L$2;
    // A boolean local has its own Z$ slot because the L$ fields hold object references.
    public boolean Z$0;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public ChangeStatusContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so changeStatus continues at the step saved in label.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.changeStatus(null, null, false, false, this);
    }
}
