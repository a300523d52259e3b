/*
 * Suspension frame for the static BookingUseCases.changeStatus, with slots for a use-case object,
 * a booking, a Serializable status and extra data next to the resumed value. invokeSuspend stores
 * that value, marks the flag word, and re-enters changeStatus with the stored repository, two
 * nulls and this frame.
 */
package app.repository;

import java.io.Serializable;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {266, 274, 280, 284, 288, 292, 297, 300}, m = "changeStatus$suspendImpl")
public final class BookingChangeStatusContinuation extends ContinuationImpl {
    public BookingUseCases bookingUseCases;
    public Object booking;
    public Serializable status;
    public Object data;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingChangeStatusContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The low bits survive the OR, so a flag word of 3 turns into -2147483645.
        this.suspendFlags |= Integer.MIN_VALUE;
        return BookingUseCases.changeStatus(this.repository, null, null, this);
    }
}
