/*
 * Carries PaymentRepository.requestPayout through its suspensions, with two PaymentRepository
 * slots and a label kept between them. When ContinuationImpl resumes it, invokeSuspend records the
 * outcome and calls requestPayout(null, false, this).
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {410, 410}, m = "requestPayout")
public final class RequestPayoutContinuation extends ContinuationImpl {
    public final PaymentRepository this$0;
    public PaymentRepository repository;
    public PaymentRepository target;
    public Object result;
    public int label;

    public RequestPayoutContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set: label 1 becomes -2147483647, and its low bits are unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestPayout(null, false, this);
    }
}
