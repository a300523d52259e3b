/*
 * Resume state for a suspended payDebtFromStripe call on PaymentRepository. invokeSuspend records
 * the resume value, marks the label and re-enters that method with this object, which is its only
 * argument. Two more PaymentRepository slots can carry receivers across suspensions.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {419, 419}, m = "payDebtInStripeConnect")
public final class PayDebtInStripeConnectContinuation extends ContinuationImpl {

    public Object resultState;
    // Final receiver for the re-entry; the non-final slots are separate and never written here.
    public final PaymentRepository repository;
    public PaymentRepository paymentsRepository;
    public int continuationLabel;
    public PaymentRepository stripeRepository;

    public PayDebtInStripeConnectContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets only the sign bit, keeping the resume point.
        this.continuationLabel |= Integer.MIN_VALUE;
        return repository.payDebtFromStripe(this);
    }
}
