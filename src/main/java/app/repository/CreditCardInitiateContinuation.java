/*
 * Keeps the suspended state of a PaymentRepository payment call. On resume the awaited outcome
 * goes into result and getInitiationData is re-entered with this object, which continues from the
 * point saved in state.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.ContinuePaymentTransactionParams;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository",
        f = "PaymentsRepository.kt",
        l = {374, 373},
        m = "creditCardInitiate")
public final class CreditCardInitiateContinuation extends ContinuationImpl {
    public PaymentRepository repository;
    public Object result;
    // Transaction parameters kept across a suspension so they are still at hand after the awaited
    // call returns; this class never reads them.
    public ContinuePaymentTransactionParams params;
    public int state;

    public CreditCardInitiateContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return owner.getInitiationData(null, null, this);
    }

    public final PaymentRepository owner;
}
