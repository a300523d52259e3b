/*
 * Resume state for a suspended job decline on BookingRepository. invokeSuspend saves the delivered
 * value, marks the label and calls the static declineJob$suspendImpl, which takes the repository
 * as its first argument and this object as its continuation. Slots for two UUIDs, a Serializable
 * and an Object keep values across suspensions.
 */
package app.repository;

import java.io.Serializable;
import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository",
        f = "BookingRepository.kt",
        l = {205, 221, 224, 227},
        m = "declineJob$suspendImpl")
public final class DeclineJobContinuation extends ContinuationImpl {

    public Serializable serializable;
    public UUID id;
    public Object resultState;
    public int continuationLabel;
    public Object savedObject;
    public UUID otherId;
    // Passed as the explicit receiver argument to the static entry point.
    public final BookingRepository repository;
    public BookingRepository bookingRepository;

    public DeclineJobContinuation(BookingRepository bookingRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets the sign bit only, so the lower resume bits are kept.
        this.continuationLabel |= Integer.MIN_VALUE;
        // The static entry's result, including COROUTINE_SUSPENDED, goes straight back to the
        // caller.
        return BookingRepository.declineJob$suspendImpl(repository, null, null, null, this);
    }
}
