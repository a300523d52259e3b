/*
 * Lets BookingRepository.cancelOnArrivalJob suspend and resume. The uuid, reason and jobId fields
 * hold that call's values between suspensions, data receives each resumed value, and invokeSuspend
 * calls cancelOnArrivalJob again with this frame.
 */
package app.repository;

import java.io.Serializable;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {239, 241, 254}, m = "cancelOnArrivalJob")
public final class CancelOnArrivalJobContinuation extends ContinuationImpl {
    public Object result;
    public UUID uuid;
    // The field is typed as Serializable, so it accepts any serializable reason object.
    public Serializable reason;
    public UUID jobId;
    public Object data;
    public int state;

    public final BookingRepository bookingRepository;

    public CancelOnArrivalJobContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Setting the sign bit flags a resumption while the label bits stay put: label 1 becomes
        // -2147483647.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.cancelOnArrivalJob(null, null, this);
    }
}
