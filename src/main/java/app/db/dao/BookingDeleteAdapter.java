package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

public final class BookingDeleteAdapter extends k5.h_2 {

    public final BookingDaoImpl dao;

    public BookingDeleteAdapter(BookingDaoImpl bookingDaoImpl, k5.n_2 database) {
        super(database, 0);
        this.dao = bookingDaoImpl;
    }

    @Override
    public final String b() {
        return "DELETE FROM `BOOKING` WHERE `id` = ?";
    }

    // Binds the booking id to the WHERE clause.
    @Override
    public final void d(r5.f_2 statement, Object obj) {
        String fromUuid = this.dao.uuidConverter.fromUuid(((Booking) obj).getId());
        // When the converter returns null, the P(1) branch is taken, so j is only called with a
        // non-null id.
        if (fromUuid == null) {
            statement.P(1);
        } else {
            statement.j(1, fromUuid);
        }
    }
}
