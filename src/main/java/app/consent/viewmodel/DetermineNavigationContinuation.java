/*
 * Continuation that records a suspended call to p_2.r. Resuming it stores the result and calls
 * p_2.r again with this object as its continuation, so the call state is carried in label, result
 * and account rather than on the stack.
 */
package app.consent.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.financialconnections.features.consent.ConsentViewModel", f = "ConsentViewModel.kt", l = 133, m = "determineNavigationDestination")
public final class DetermineNavigationContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final p_2 viewModel;
    public aq.f_2 account;

    public DetermineNavigationContinuation(p_2 viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering p_2.r. For example, label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return p_2.r(this.viewModel, null, this);
    }
}
