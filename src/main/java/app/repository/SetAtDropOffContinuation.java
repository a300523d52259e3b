/*
 * Keeps the suspended state of BookingRepository's drop-off status change. Each resume stores the
 * outcome in data and calls the static setAtDropOff$suspendImpl with owner and this object.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import app.repository.context.BookingStatusChangingContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {346, 349, 351, 354, 369, 380, 385}, m = "setAtDropOff$suspendImpl")
public final class SetAtDropOffContinuation extends ContinuationImpl {
    public Object result;
    public Object jobStatus;
    public int state;
    // The status-change context, booking and two status slots carry the work in progress across
    // suspensions; this class only writes data and state.
    public BookingStatusChangingContext transaction;
    public Object data;
    public Booking booking;
    public Object status;

    public SetAtDropOffContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.state |= Integer.MIN_VALUE;
        return BookingRepository.setAtDropOff$suspendImpl(owner, null, this);
    }

    public final BookingRepository owner;
}
