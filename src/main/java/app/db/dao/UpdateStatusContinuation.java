/*
 * Kotlin coroutine state object for updateBookingStatusImpl. The booking id, status, inner dao and
 * label fields hold the suspended call's locals, so it can resume where it stopped when
 * invokeSuspend runs.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.BookingExecutionStatus;

import java.util.UUID;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telsaria.taxi.mobile.driver.db.dao.BookingDao", f = "BookingDao.kt", l = {99, 103}, m = "updateStatus$suspendImpl")
public final class UpdateStatusContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BookingRepository dao;
    public final BookingRepository outerDao;
    public UUID bookingId;
    public int label;
    public BookingExecutionStatus status;
    public Object result;

    public UpdateStatusContinuation(BookingRepository outerDao, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.outerDao = outerDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label marks a resume, so the implementation reads the saved bookingId
        // and status from this object instead of the two null arguments.
        this.label |= Integer.MIN_VALUE;
        return BookingRepository.updateBookingStatusImpl(this.outerDao, null, null, this);
    }
}
