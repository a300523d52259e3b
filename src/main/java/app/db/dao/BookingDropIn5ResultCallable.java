package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult;

import java.util.UUID;
import java.util.concurrent.Callable;

import k5.n_2;
import k5.x_2;
import app.db.sqlite.f_2;
import wv.g0_2;

/**
 * Stores a DropIn5EventResult on one booking row. Parameter 1 is the result name and parameter 2
 * is the booking id.
 */
public final class BookingDropIn5ResultCallable implements Callable {
    public final BookingDaoImpl dao;
    public final DropIn5EventResult result;
    public final UUID bookingId;

    public BookingDropIn5ResultCallable(BookingDaoImpl bookingDaoImpl, DropIn5EventResult dropIn5EventResult, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.result = dropIn5EventResult;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        x_2 sharedSQLiteStatement = bookingDaoImpl.updateHistoryAdapter;
        n_2 database = bookingDaoImpl.database;
        f_2 acquire = sharedSQLiteStatement.a();
        // Bound without a null branch. dropIn5EventResultToString decides what happens with an
        // unknown or null result.
        acquire.j(1, BookingDaoImpl.dropIn5EventResultToString(bookingDaoImpl, this.result));
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.P(2);
        } else {
            acquire.j(2, fromUuid);
        }
        // If m() throws, o() is skipped but l() still runs. The outer finally runs c(acquire)
        // whatever happens, pairing with a().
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
