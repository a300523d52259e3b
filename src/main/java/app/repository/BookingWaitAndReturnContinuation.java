/*
 * Suspension frame for BookingUseCases.changeToWaitAndReturn, holding a use-case reference, a
 * booking and a BookingStatusChangingContext in the priceStore field. invokeSuspend stores the
 * resumed value, sets the top bit of suspendFlags and calls changeToWaitAndReturn(null, this).
 */
package app.repository;

import app.repository.context.BookingStatusChangingContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {790, 792, 801, 805, 810, 818}, m = "changeToWaitAndReturn")
public final class BookingWaitAndReturnContinuation extends ContinuationImpl {
    public BookingUseCases bookingUseCases;
    public Object booking;
    public BookingStatusChangingContext priceStore;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingWaitAndReturnContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit leaves the low bits as they were; a word of 3 becomes -2147483645.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.changeToWaitAndReturn(null, this);
    }
}
