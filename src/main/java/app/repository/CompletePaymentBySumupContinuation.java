/*
 * Resume state for a suspended completePaymentBySumup call on BookingRepository. invokeSuspend
 * records the resume value, marks the label and re-enters that method with this object. A UUID
 * slot carries an id over the suspension.
 */
package app.repository;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1182, 1183}, m = "completePaymentBySumup")
public final class CompletePaymentBySumupContinuation extends ContinuationImpl {

    public BookingRepository bookingRepository;
    public Object resultState;
    public final BookingRepository repository;
    public int continuationLabel;
    // Id slot; this class never writes it.
    public UUID id;

    public CompletePaymentBySumupContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets only the sign bit, so the stored resume point is kept.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The result, or the suspended marker, passes straight back to the resumer.
        return repository.completePaymentBySumup(null, this);
    }
}
