/*
 * Suspended state for a PaymentRepository call listed as updateBalance, with two suspension
 * points; it keeps the repository in L$0 and L$1 and a boolean in Z$0. Resuming stores the value
 * in result, flags label and re-enters setAutoPayout on this$0.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {55, 54}, m = "updateBalance")
public final class UpdateBalanceContinuation extends ContinuationImpl {
    public PaymentRepository L$0;
    public boolean Z$0;
    public PaymentRepository L$1;
    public int label;
    public final PaymentRepository this$0;
    
    public UpdateBalanceContinuation(PaymentRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.setAutoPayout(false, this);
    }
    
    public java.lang.Object result;
}
