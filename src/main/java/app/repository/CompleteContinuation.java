/*
 * Suspended state for a PaymentRepository call with two suspension points, listed under the name
 * complete. Resuming stores the value in result, flags label and re-enters sendWalletRequest on
 * this$0.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {219, 218}, m = "complete")
public final class CompleteContinuation extends ContinuationImpl {
    public PaymentRepository L$0;
    public PaymentRepository L$1;
    public int label;
    public final PaymentRepository this$0;
    
    public CompleteContinuation(PaymentRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        // Returns whatever sendWalletRequest returns: either its final value, or the suspension
        // marker when it suspends again.
        return this.this$0.sendWalletRequest(null, this);
    }
    
    public java.lang.Object result;
}
