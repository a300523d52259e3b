package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

import java.util.concurrent.Callable;

/**
 * Inserts one Booking through insertionAdapter. o() is reached only if h() returns normally, and
 * l() in finally runs either way.
 */
public final class BookingInsertTask implements Callable {
    public final BookingDaoImpl dao;
    public final Booking booking;

    public BookingInsertTask(BookingDaoImpl bookingDaoImpl, Booking booking) {
        this.dao = bookingDaoImpl;
        this.booking = booking;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        k5.n_2 roomDatabase = bookingDaoImpl.database;
        roomDatabase.c();
        try {
            bookingDaoImpl.insertionAdapter.h(this.booking);
            roomDatabase.o();
            return wv.g0_2.a;
        } finally {
            roomDatabase.l();
        }
    }
}
