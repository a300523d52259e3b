/*
 * Carries BookingRepository.stopAndWait across its suspensions. It keeps a Booking, a
 * BookingPriceStore, a second repository slot, an untyped priceStore slot and the state3 value.
 * invokeSuspend records the resumed value and then calls stopAndWait(null, null, null, this).
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import app.repository.context.BookingPriceStore;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1028, 1030, 1036, 1059, 1062}, m = "stopAndWait")
public final class StopAndWaitContinuation2 extends ContinuationImpl {
    public final BookingRepository this$0;
    public Booking booking;
    public Object priceStore;
    public Object result;
    public BookingPriceStore state1;
    public BookingRepository state2;
    public int state3;

    public StopAndWaitContinuation2(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit: a state3 of 4 becomes -2147483644.
        this.state3 |= Integer.MIN_VALUE;
        return this.this$0.stopAndWait(null, null, null, this);
    }
}
