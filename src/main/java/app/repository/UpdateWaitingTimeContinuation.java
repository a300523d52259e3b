/*
 * Lets BookingRepository.updateWaitingTime suspend and resume. The minutes, owner and job fields
 * keep values across suspensions, data receives the resumed value, and invokeSuspend calls
 * updateWaitingTime again with this frame.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {827, 829, 832}, m = "updateWaitingTime")
public final class UpdateWaitingTimeContinuation extends ContinuationImpl {
    public int state;
    // This is a primitive int, so it holds 0 in a newly built frame.
    public int minutes;
    public BookingRepository owner;
    public Object job;
    public Object data;

    public final BookingRepository bookingRepository;

    public UpdateWaitingTimeContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The top bit flags the resume and leaves the label bits intact.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.updateWaitingTime(null, null, 0, this);
    }
}
