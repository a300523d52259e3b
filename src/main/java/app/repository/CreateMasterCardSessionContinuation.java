package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.CreditCard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Resumption frame for PaymentsRepository.createMasterCardSession. The card field persists across
 * its suspension points.
 */
@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {301, 300}, m = "createMasterCardSession")
public final class CreateMasterCardSessionContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public PaymentsRepository session;
    public PaymentsRepository owner;
    public CreditCard card;

    public final PaymentsRepository paymentsRepository;

    public CreateMasterCardSessionContinuation(PaymentsRepository paymentsRepository2, Continuation continuation) {
        super(continuation);
        this.paymentsRepository = paymentsRepository2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit makes createMasterCardSession continue from this frame instead of
        // treating the call as new.
        this.state |= Integer.MIN_VALUE;
        return paymentsRepository.createMasterCardSession(null, this);
    }
}
