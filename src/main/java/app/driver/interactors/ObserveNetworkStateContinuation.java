/*
 * Continuation for the emit method of an ActiveJobsFlow. It keeps that method's resume point in
 * label, the value delivered on resume in result, and a saved ActiveJobsFlow in L$0 across
 * suspensions.
 */
package app.driver.interactors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.interactors.NetworkIssuesInteractor$observeActiveJobsNetworkState$4", f = "NetworkIssuesInteractor.kt", l = {38, 41}, m = "emit")
public final class ObserveNetworkStateContinuation extends ContinuationImpl {
    public ActiveJobsFlow L$0;
    public int label;
    public final ActiveJobsFlow<Object> owner;
    public Object result;

    public ObserveNetworkStateContinuation(ActiveJobsFlow<Object> activeJobsFlow, Continuation<? super ObserveNetworkStateContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = activeJobsFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label flags a resume before the owner's emit is re-entered with this
        // object as its only argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(this);
    }
}
