/*
 * Lets BookingRepository.chargeWaitingTime suspend and resume. The database, owner, result and job
 * fields hold values between suspensions, data takes each resumed value, and invokeSuspend calls
 * chargeWaitingTime again with this frame.
 */
package app.repository;

import com.telsaria.taxi.mobile.driver.db.AppDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.telsaria.taxi.mobile.driver.repository.BookingRepository", f = "BookingRepository.kt", l = {1618, 1618, 1630, 1631}, m = "requestWaitingCharge")
public final class RequestWaitingChargeContinuation extends ContinuationImpl {
    public int state;
    // The field is typed as AppDatabase, so the database handle itself is kept across suspensions.
    public AppDatabase database;
    public Object owner;
    public Object result;
    public Object job;
    public Object data;
    public final BookingRepository bookingRepository;

    public RequestWaitingChargeContinuation(BookingRepository bookingRepository, Continuation continuation) {
        super(continuation);
        this.bookingRepository = bookingRepository;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        // OR with Integer.MIN_VALUE flags the resume: label 3 becomes -2147483645.
        this.state |= Integer.MIN_VALUE;
        return bookingRepository.chargeWaitingTime(null, this);
    }
}
