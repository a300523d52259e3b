/*
 * Suspension frame for BookingUseCases.isFinishAllowanceMet, able to hold a Booking, a Date and a
 * raw List of stops alongside the resumed value. invokeSuspend stores that value, sets the top bit
 * of suspendFlags and calls isFinishAllowanceMet(null, false, this).
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.Date;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1533, 1535}, m = "checkFinishAllowance")
public final class BookingFinishAllowanceContinuation extends ContinuationImpl {
    public Booking booking;
    public Date date;
    public List stops;
    public Object result;
    public int suspendFlags;
    public final BookingUseCases repository;

    public BookingFinishAllowanceContinuation(BookingUseCases repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // A flag word of 4 becomes -2147483644; the bit pattern is 0x80000004.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.repository.isFinishAllowanceMet(null, false, this);
    }
}
