/*
 * Runs the DAO's updateDateAdapter statement with a ChargeableWaitingTime as parameter 1 and a
 * UUID as parameter 2. Both values are turned into strings by the DAO's converters and bound. The
 * statement is then executed in a transaction, and the borrowed statement is handed back whether
 * execution succeeds or fails.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class ChargeableWaitingTimeUpdateTask implements Callable {
    public final BookingDaoImpl dao;
    public final ChargeableWaitingTime date;
    public final UUID uuid;

    public ChargeableWaitingTimeUpdateTask(BookingDaoImpl bookingDaoImpl, ChargeableWaitingTime chargeableWaitingTime, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.date = chargeableWaitingTime;
        this.uuid = uuid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateDateAdapter;
        androidx.room.RoomDatabase roomDatabase = bookingDaoImpl.database;
        // acquire lends out the one compiled statement kept by the SharedSQLiteStatement, and it
        // goes back through release in the outer finally so the next caller can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement sQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        String strFromChargeableWaitingTime = bookingDaoImpl.bookingConverter.fromChargeableWaitingTime(this.date);
        // A null string from the converter binds SQL NULL to parameter 1 instead of calling
        // bindString.
        if (strFromChargeableWaitingTime == null) {
            sQLiteStatementAcquire.bindNull(1);
        } else {
            sQLiteStatementAcquire.bindString(1, strFromChargeableWaitingTime);
        }
        String stringFromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.uuid);
        if (stringFromUuid == null) {
            sQLiteStatementAcquire.bindNull(2);
        } else {
            sQLiteStatementAcquire.bindString(2, stringFromUuid);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // The affected-row count is ignored, so a UUID that matches no row still returns
                // Unit.
                sQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(sQLiteStatementAcquire);
        }
    }
}
