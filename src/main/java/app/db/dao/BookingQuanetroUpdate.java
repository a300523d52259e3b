package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.QuanetroData;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Writes converted quanetro data for one booking id through a shared statement and returns Unit.
 */
public final class BookingQuanetroUpdate implements Callable {
    public final BookingDaoImpl database;
    public final QuanetroData quanetroData;
    public final UUID bookingId;

    public BookingQuanetroUpdate(BookingDaoImpl bookingDaoImpl, QuanetroData quanetroData, UUID uuid) {
        this.database = bookingDaoImpl;
        this.quanetroData = quanetroData;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        k5.x_2 sharedSQLiteStatement = this.database.updateVoucherAdapter;
        k5.n_2 database = this.database.database;
        r5.f_2 sqliteStatementAcquire = sharedSQLiteStatement.a();
        String fromQuanetro = this.database.bookingConverter.fromQuanetro(this.quanetroData);
        // Parameter 1 is the converted quanetro data and parameter 2 is the booking id. Each
        // takes the P branch when its converter returns null.
        if (fromQuanetro == null) {
            sqliteStatementAcquire.P(1);
        } else {
            sqliteStatementAcquire.j(1, fromQuanetro);
        }
        String fromUuid = this.database.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            sqliteStatementAcquire.P(2);
        } else {
            sqliteStatementAcquire.j(2, fromUuid);
        }
        // o() is reached only after m() returns normally. l() runs whether or not either call
        // throws, and c(...) runs after it on every path out of the try.
        try {
            database.c();
            try {
                sqliteStatementAcquire.m();
                database.o();
                return wv.g0_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedSQLiteStatement.c(sqliteStatementAcquire);
        }
    }
}
