/*
 * Lets BookingRepository.removeStop suspend and resume. The owner and stop fields keep values
 * between suspensions, data receives the resumed value, and invokeSuspend calls removeStop again
 * with this frame.
 */
package app.repository;

import app.repository.context.BookingStatusChangingContext;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {754, 758, 774, 776, 780}, m = "removeStop")
public final class RemoveStopContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public BookingRepository owner;
    // The field is typed as BookingStatusChangingContext, so it keeps that context object across
    // suspensions.
    public BookingStatusChangingContext stop;
    public Object data;

    public final BookingRepository bookingRepository;

    public RemoveStopContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Setting the sign bit marks a resume, and the label bits are kept.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.removeStop(null, null, this);
    }
}
