/*
 * Keeps BookingRepository.stopAndWaitAtCurrentLocation resumable, storing the booking id, the
 * Booking and a repository reference between suspensions. When an awaited call ends,
 * ContinuationImpl runs invokeSuspend, which saves the outcome and calls
 * stopAndWaitAtCurrentLocation(null, this) on the captured repository.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.UUID;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {999, 1000, 1002}, m = "stopAndWaitAuto")
public final class StopAndWaitAutoContinuation extends ContinuationImpl {
    public final BookingRepository bookingRepository;
    public UUID bookingId;
    public Booking booking;
    public Object result;
    public BookingRepository repository;
    public int stage;

    public StopAndWaitAutoContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is added: stage 3 becomes -2147483645, and the low bits still hold 3.
        this.stage |= Integer.MIN_VALUE;
        return this.bookingRepository.stopAndWaitAtCurrentLocation(null, this);
    }
}
