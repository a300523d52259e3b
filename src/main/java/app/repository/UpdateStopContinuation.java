/*
 * Lets BookingRepository.updateStop suspend and resume. The owner, stopData and address fields
 * keep values across suspensions, result receives each resumed value, and invokeSuspend re-enters
 * updateStop with this frame.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Address;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {637, 639, 653}, m = "updateStop")
public final class UpdateStopContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public BookingRepository owner;
    // This field is typed as Address, whereas address below is an untyped Object.
    public Address stopData;
    public Object address;

    public final BookingRepository bookingRepository;

    // The completion is the caller's continuation.
    public UpdateStopContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption: label 2 becomes -2147483646.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.updateStop(null, null, null, this);
    }
}
