/*
 * Keeps the reason-selection view model's suspended check for offering a custom decline reason.
 * When resumed, it saves the value and calls shouldOfferCustomReason again with itself as the
 * continuation.
 */
package cyvevik;

import com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.SelectReasonDataViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: SelectReasonDataViewModel.kt */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.ui.job.allocate.vm.SelectReasonDataViewModel", f = "SelectReasonDataViewModel.kt", l = 90, m = "enableDeclineCustomReason")
public final class EnableDeclineCustomReasonContinuation extends ContinuationImpl {
    /**
     * The view model the check runs against, fixed when the continuation is built.
     */
    public final SelectReasonDataViewModel model;
    public Object result;
    public int label;
    public EnableDeclineCustomReasonContinuation(SelectReasonDataViewModel model, ContinuationImpl continuation) {
        super(continuation);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as resumed, so shouldOfferCustomReason reuses it instead
        // of creating another.
        this.label |= Integer.MIN_VALUE;
        return SelectReasonDataViewModel.shouldOfferCustomReason(this.model, this);
    }
}
