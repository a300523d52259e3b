package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ext.ExtBooking;

import java.util.UUID;
import java.util.concurrent.Callable;

import k5.n_2;
import k5.x_2;
import app.db.sqlite.f_2;
import wv.g0_2;

/**
 * Stores a serialized ExtBooking on one booking row. Parameter 1 is the extension and parameter 2
 * is the booking id.
 */
public final class ExtBookingUpdateCallable implements Callable {
    public final BookingDaoImpl dao;
    public final ExtBooking extBooking;
    public final UUID bookingId;

    public ExtBookingUpdateCallable(BookingDaoImpl bookingDaoImpl, ExtBooking extBooking, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.extBooking = extBooking;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        x_2 sharedSQLiteStatement = bookingDaoImpl.updateLocationAdapter;
        n_2 database = bookingDaoImpl.database;
        f_2 acquire = sharedSQLiteStatement.a();
        String fromExtBooking = bookingDaoImpl.bookingConverter.fromExtBooking(this.extBooking);
        // If the conversion returns null, NULL is bound instead of the call failing.
        if (fromExtBooking == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromExtBooking);
        }
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.P(2);
        } else {
            acquire.j(2, fromUuid);
        }
        // If m() throws, o() is skipped but l() still runs. The outer finally runs c(acquire) in
        // every case, pairing with a() above.
        g0_2 unit;
        try {
            database.c();
            try {
                acquire.m();
                database.o();
                unit = g0_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedSQLiteStatement.c(acquire);
        }
        return unit;
    }
}
