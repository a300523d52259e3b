/*
 * Resume state for a suspended card payment on PaymentRepository. invokeSuspend saves the resume
 * value, flags the label and re-enters payWithCard with this object. Slots keep a Serializable
 * value and a saved-card flag across suspensions.
 */
package app.repository;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.PaymentsRepository", f = "PaymentsRepository.kt", l = {124, 158, 167}, m = "payByCard")
public final class PayByCardContinuation extends ContinuationImpl {

    public Serializable serializable;
    // Flag slot; false until the method sets it, since this class never writes it.
    public boolean isSaved;
    public Object resultState;
    public final PaymentRepository repository;
    public int continuationLabel;
    public PaymentRepository paymentsRepository;

    public PayByCardContinuation(PaymentRepository paymentsRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = paymentsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // OR sets bit 31 and leaves the lower resume bits alone.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The call's result, or the suspended marker, goes straight back to the resumer.
        return repository.payWithCard(null, null, false, this);
    }
}
