/*
 * Suspension frame for the static BookingUseCases.setCompleteDropOff, carrying a booking and a
 * BookingStatusChangingContext beside the resumed value. Resuming it saves that value, sets the
 * sign bit of suspendFlags and passes the stored repository, a null and itself back into
 * setCompleteDropOff.
 */
package app.repository;

import app.repository.context.BookingStatusChangingContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {427, 430, 432}, m = "setCompleteDropOff$suspendImpl")
public final class BookingCompleteDropOffContinuation extends ContinuationImpl {
    public Object booking;
    public BookingStatusChangingContext context;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingCompleteDropOffContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // From a flag word of 0 the OR gives exactly Integer.MIN_VALUE, -2147483648.
        this.suspendFlags |= Integer.MIN_VALUE;
        return BookingUseCases.setCompleteDropOff(this.repository, null, this);
    }
}
