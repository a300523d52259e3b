package app.db.dao;

@cw.f_2(c = "com.telsaria.taxi.mobile.driver.db.dao.BookingDao", f = "BookingDao.kt", l = {86, 87}, m = "switchCurrentBookingToEarliest$suspendImpl")
public final class SwitchCurrentBookingToEarliestContinuation extends cw.d_2 {
    public final BookingRepository dao;
    public int label;
    public Object result;
    public Object continuationToken;

    public SwitchCurrentBookingToEarliestContinuation(BookingRepository bookingDao, aw.e_2<? super SwitchCurrentBookingToEarliestContinuation> continuation) {
        super((aw.e_2) continuation);
        this.dao = bookingDao;
    }

    // Stores the resumed value and sets the sign bit of label, then re-enters
    // switchCurrentBookingToEarliestImpl with null as the middle argument.
    @Override
    public final Object invokeSuspend(Object result) {
        this.continuationToken = result;
        this.label |= Integer.MIN_VALUE;
        return BookingRepository.switchCurrentBookingToEarliestImpl(this.dao, null, this);
    }
}
