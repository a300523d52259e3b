/*
 * Keeps the state of a suspended PaymentRepository.continuePayment call, which can suspend at
 * several points. invokeSuspend saves the resumed value and flags label. It then re-enters
 * continuePayment with this object, so that call picks up where it stopped.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {174, 173, 195, 194}, m = "continuePayment")
public final class ContinuePaymentContinuation extends ContinuationImpl {
    // Both fields keep repository references alive across suspensions, because locals are lost
    // when the call suspends.
    public PaymentRepository savedRepository;
    public PaymentRepository savedOwner;
    public Object result;
    public final PaymentRepository repository;
    public int label;

    public ContinuePaymentContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit separates a resume from a fresh call, and the step number is left
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.repository.continuePayment(null, this);
    }
}
