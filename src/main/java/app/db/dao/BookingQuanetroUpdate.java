/*
 * Stores converted QuanetroData for one booking through the DAO's shared updateVoucherAdapter
 * statement, inside a transaction. Both parameters are bound before the transaction begins and the
 * update runs once. The statement then goes back to the adapter in the outer finally, whether the
 * update succeeds or throws.
 */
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
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = this.database.updateVoucherAdapter;
        androidx.room.RoomDatabase database = this.database.database;
        // acquire hands out the adapter's compiled statement. This task holds it until the release
        // at the end, and every path out of call reaches that release.
        androidx.sqlite.db.SupportSQLiteStatement sqliteStatementAcquire = sharedSQLiteStatement.acquire();
        String fromQuanetro = this.database.bookingConverter.fromQuanetro(this.quanetroData);
        // Parameter 1 is the converted quanetro data and parameter 2 is the booking id. Each
        // takes the P branch when its converter returns null.
        if (fromQuanetro == null) {
            sqliteStatementAcquire.bindNull(1);
        } else {
            sqliteStatementAcquire.bindString(1, fromQuanetro);
        }
        String fromUuid = this.database.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            sqliteStatementAcquire.bindNull(2);
        } else {
            sqliteStatementAcquire.bindString(2, fromUuid);
        }
        try {
            // endTransaction commits only after setTransactionSuccessful has run. An exception
            // from executeUpdateDelete skips that call, so the write is rolled back and the
            // exception propagates to the caller.
            database.beginTransaction();
            try {
                sqliteStatementAcquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing here, after the transaction has ended, returns the statement even when
            // binding succeeded but the update failed.
            sharedSQLiteStatement.release(sqliteStatementAcquire);
        }
    }
}
