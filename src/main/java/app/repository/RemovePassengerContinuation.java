/*
 * Lets BookingRepository.removePassenger suspend and resume. The owner and passenger fields keep
 * values across suspensions, data takes each resumed value, and invokeSuspend re-enters
 * removePassenger with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {588, 590, 593}, m = "removePassenger")
public final class RemovePassengerContinuation extends ContinuationImpl {
    public Object data;
    public int state;
    public BookingRepository owner;
    public Object passenger;

    public final BookingRepository bookingRepository;

    // The completion passed to the superclass is the caller's continuation.
    public RemovePassengerContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit flags a resume: label 2 becomes -2147483646, and setting the bit again
        // changes nothing.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.removePassenger(null, null, this);
    }
}
