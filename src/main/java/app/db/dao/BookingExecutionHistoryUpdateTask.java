/*
 * Writes a converted execution history onto one booking, identified by UUID, inside a transaction
 * and returns Unit. The statement comes from the DAO's shared updatePriceAdapter. Both parameters
 * are bound before the transaction opens, and the statement is released whether or not the update
 * succeeds.
 */
package app.db.dao;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingExecutionHistoryUpdateTask implements Callable {
    public final BookingDaoImpl database;
    public final ArrayList executionHistory;
    public final UUID bookingId;

    public BookingExecutionHistoryUpdateTask(BookingDaoImpl bookingDaoImpl, ArrayList list, UUID uuid) {
        this.database = bookingDaoImpl;
        this.executionHistory = list;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = this.database.updatePriceAdapter;
        androidx.room.RoomDatabase database = this.database.database;
        // acquire borrows the adapter's compiled statement; it must be paired with the release in
        // the outer finally so the next caller can reuse it.
        androidx.sqlite.db.SupportSQLiteStatement sqliteStatementAcquire = sharedSQLiteStatement.acquire();
        String fromExecutionHistory = this.database.bookingConverter.fromExecutionHistory(this.executionHistory);
        // A null conversion binds SQL NULL, so bindString is only ever given non-null text.
        if (fromExecutionHistory == null) {
            sqliteStatementAcquire.bindNull(1);
        } else {
            sqliteStatementAcquire.bindString(1, fromExecutionHistory);
        }
        String fromUuid = this.database.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            sqliteStatementAcquire.bindNull(2);
        } else {
            sqliteStatementAcquire.bindString(2, fromUuid);
        }
        try {
            // endTransaction runs before the statement is released. If executeUpdateDelete throws,
            // setTransactionSuccessful is skipped and the update is rolled back.
            database.beginTransaction();
            try {
                sqliteStatementAcquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(sqliteStatementAcquire);
        }
    }
}
