/*
 * Kotlin coroutine state object for switchCurrentBookingToEarliestImpl. It stores the DAO and the
 * resume value, so that after a suspension the same implementation method can be called again with
 * this continuation and carry on from its saved label.
 */
package app.db.dao;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.telsaria.taxi.mobile.driver.db.dao.BookingDao", f = "BookingDao.kt", l = {86, 87}, m = "switchCurrentBookingToEarliest$suspendImpl")
public final class SwitchCurrentBookingToEarliestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final BookingRepository dao;
    public int label;
    public Object result;
    public Object continuationToken;

    public SwitchCurrentBookingToEarliestContinuation(BookingRepository bookingDao, kotlin.coroutines.Continuation<? super SwitchCurrentBookingToEarliestContinuation> continuation) {
        super((kotlin.coroutines.Continuation) continuation);
        this.dao = bookingDao;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.continuationToken = result;
        // The sign bit in label is the Kotlin coroutine marker that tells the implementation to
        // reuse this continuation, and the null argument is replaced by the state it saved.
        this.label |= Integer.MIN_VALUE;
        return BookingRepository.switchCurrentBookingToEarliestImpl(this.dao, null, this);
    }
}
