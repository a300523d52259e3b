/*
 * Holds the suspended state of BookingRepository.finishBooking$suspendImpl. It keeps the Booking,
 * its DriverExecutionStatus, the repository and three untyped slots alongside the label. When
 * ContinuationImpl resumes it, invokeSuspend stores the outcome and calls the static
 * finishBooking$suspendImpl with the captured repository, two nulls and this object.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.DriverExecutionStatus;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {448, 451, 456, 458, 458, 467, 499, 503, 508}, m = "finishBooking$suspendImpl")
public final class FinishBookingContinuation extends ContinuationImpl {
    public final BookingRepository this$0;
    public Booking booking;
    public DriverExecutionStatus driverExecutionStatus;
    public Object result;
    public BookingRepository repository;
    public Object state;
    public Object status;
    public Object value;
    public int label;

    public FinishBookingContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing Integer.MIN_VALUE sets just the sign bit: a label of 5 becomes -2147483643, and
        // the low bits still read 5.
        this.label |= Integer.MIN_VALUE;
        return BookingRepository.finishBooking$suspendImpl(this.this$0, null, null, this);
    }
}
