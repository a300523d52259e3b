/*
 * Keeps the state of a suspended BookingRepository.acceptOffer call between its suspension points.
 * invokeSuspend stores the value the awaited step produced in result. It then calls acceptOffer
 * again with this same object, so the call can continue from the step recorded in label.
 */
package app.repository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import java.util.UUID;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {123, 128}, m = "acceptOffer")
public final class AcceptOfferContinuation extends ContinuationImpl {
    // Hold values that must survive a suspension, since local variables do not outlive the
    // suspended call.
    public Object savedValue;
    public UUID savedId;
    public Object result;
    public final BookingRepository repository;
    public int label;

    public AcceptOfferContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit flags a resumed call, and the step number in the lower bits stays intact.
        this.label |= Integer.MIN_VALUE;
        return this.repository.acceptOffer(null, this);
    }
}
