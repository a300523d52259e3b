/*
 * Continuation that records a suspended call to the view model's s method. Resuming it stores the
 * result and calls s again with this object, with null for its first two arguments.
 */
package app.consent.viewmodel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.stripe.android.financialconnections.features.consent.ConsentViewModel", f = "ConsentViewModel.kt", l = 146, m = "hasExistingLinkAccount")
public final class HasExistingLinkContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final p_2 viewModel;

    public HasExistingLinkContinuation(p_2 viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before re-entering s. For example, label 2 becomes
        // Integer.MIN_VALUE + 2.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.s(null, null, this);
    }
}
