/*
 * Resume state for a suspended prepareCard call on PaymentRepository. invokeSuspend stores the
 * delivered value, marks the label and re-enters prepareCard with this object as its continuation.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {234, 266}, m = "makeCreditCardForApi")
public final class MakeCreditCardForApiContinuation extends ContinuationImpl {

    public Object resultState;
    public int continuationLabel;
    // Receiver for the re-entry; final and set in the constructor.
    public final PaymentRepository paymentsRepository;

    public MakeCreditCardForApiContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.paymentsRepository = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR adds bit 31 and keeps the resume point in the lower bits.
        this.continuationLabel |= Integer.MIN_VALUE;
        // Returns the call's result as is, including COROUTINE_SUSPENDED.
        return paymentsRepository.prepareCard(null, this);
    }
}
