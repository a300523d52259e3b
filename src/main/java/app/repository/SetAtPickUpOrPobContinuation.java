/*
 * Keeps the suspended state of BookingRepository's setAtPickUpOrPob status change. Each resume
 * stores the outcome in data and calls the static setAtPickUpOrPob$suspendImpl with owner and this
 * object.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.data.Booking;
import com.telsaria.taxi.mobile.driver.db.data.enums.JobStatus;

import app.repository.context.BookingStatusChangingContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository",
        f = "BookingRepository.kt",
        l = {313, 319, 324, 326, 336},
        m = "setAtPickUpOrPob$suspendImpl")
public final class SetAtPickUpOrPobContinuation extends ContinuationImpl {
    public Booking booking;
    public Object result;
    public JobStatus status;
    // A second int slot besides label; invokeSuspend never sets the flag on it.
    public int state;
    public BookingStatusChangingContext transaction;
    public Object data;
    public int label;

    public SetAtPickUpOrPobContinuation(BookingRepository bookingRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = bookingRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // Marks the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return BookingRepository.setAtPickUpOrPob$suspendImpl(owner, null, null, this);
    }

    public final BookingRepository owner;
}
