/*
 * Keeps the state of a suspended PaymentRepository.loadCreditCards call. invokeSuspend saves the
 * resumed value in result, sets the sign bit of label and calls loadCreditCards with this object
 * as its only argument, so the call continues where it stopped.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {66, 65}, m = "updateCreditCards")
public final class UpdateCreditCardsContinuation extends ContinuationImpl {
    // Both references are kept across a suspension, because locals are lost once the call
    // suspends.
    public PaymentRepository savedRepository;
    public PaymentRepository savedOwner;
    public Object result;
    public final PaymentRepository repository;
    public int label;

    public UpdateCreditCardsContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadCreditCards(this);
    }
}
