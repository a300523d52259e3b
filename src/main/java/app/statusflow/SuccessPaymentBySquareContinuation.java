/*
 * Suspension frame for the payment method named in its metadata, which has three suspension
 * points. The interactor and a UUID are kept in L$0 and L$1 between them. invokeSuspend records
 * the result and resumes through finishBookingWithPrompt with this frame.
 */
package app.statusflow;

import com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(f = "ChangeStatusInteractor.kt", l = {911, 912, 913}, m = "successPaymentBySquare", c = "com.telsaria.taxi.mobile.driver.ui.main.vm.ChangeStatusInteractor")
public final class SuccessPaymentBySquareContinuation extends ContinuationImpl {
    public ChangeStatusInteractor L$0;
    public UUID L$1;
    public Object result;
    public int label;
    public final ChangeStatusInteractor this$0;

    public SuccessPaymentBySquareContinuation(ChangeStatusInteractor interactor, ContinuationImpl completion) {
        super(completion);
        this.this$0 = interactor;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks a resume, so finishBookingWithPrompt reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.finishBookingWithPrompt(null, this);
    }
}
