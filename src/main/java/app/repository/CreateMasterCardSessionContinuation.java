/*
 * Lets PaymentRepository.initCreditCard suspend and resume. The session and owner fields hold
 * repository references alongside the card, result takes each resumed value, and invokeSuspend
 * calls initCreditCard again with this frame as the continuation.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.CreditCard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for PaymentRepository.initCreditCard. The card field persists across
 * its suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {301, 300}, m = "createMasterCardSession")
public final class CreateMasterCardSessionContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public PaymentRepository session;
    public PaymentRepository owner;
    public CreditCard card;

    public final PaymentRepository paymentsRepository;

    public CreateMasterCardSessionContinuation(PaymentRepository paymentsRepository2, Continuation continuation) {
        super(continuation);
        this.paymentsRepository = paymentsRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks re-entry while the low bits keep the label, so label 1
        // becomes -2147483647.
        this.state |= Integer.MIN_VALUE;
        return paymentsRepository.initCreditCard(null, this);
    }
}
