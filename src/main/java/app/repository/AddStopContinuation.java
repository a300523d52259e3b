/*
 * Lets BookingRepository.addStop suspend and resume. The owner, job, stop and isFirst fields carry
 * values between suspensions, and invokeSuspend stores the resumed value in data before calling
 * addStop again with itself as the continuation.
 */
package app.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {696, 699, 718, 722, 729, 735, 745, 746}, m = "addStop")
public final class AddStopContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public Object owner;
    public Object job;
    public Object stop;
    public boolean isFirst;
    public Object data;

    public final BookingRepository bookingRepository;

    public AddStopContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // The sign bit marks the call as a re-entry, and OR-ing the same bit again on a later
        // resume changes nothing.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.addStop(null, null, null, false, this);
    }
}
