/*
 * Suspended state for PaymentRepository.saveCard across three suspension points, keeping the
 * repository in L$0 and a ContinuePaymentTransactionParams in L$1. Each resume stores the value in
 * result, flags label and re-enters saveCard on this$0.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {85, 94, 99}, m = "saveCard")
public final class SaveCardContinuation extends ContinuationImpl {
    public PaymentRepository L$0;
    public ContinuePaymentTransactionParams L$1;
    public int label;
    // The repository saveCard runs on, set once in the constructor.
    public final PaymentRepository this$0;
    
    public SaveCardContinuation(PaymentRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = repository;
    }
    
    @java.lang.Override()
    public final java.lang.Object invokeSuspend(java.lang.Object result) {
        this.result = result;
        // sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.saveCard(null, this);
    }
    
    public java.lang.Object result;
}
