/*
 * Turns a list into a string with bookingConverter.fromQuanetroDataHistory and runs it, with a
 * UUID, through one of BookingDaoImpl's shared statements, for use on Room's coroutine executor.
 * call() follows the same acquire, bind, transaction and release order as the other
 * shared-statement callables in this package. The statement therefore goes back to the DAO even
 * when execution fails.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Binds a serialized quanetro history and taxiId into the DAO's shared updateLastCallAdapter
 * statement, then runs it in one transaction.
 */
public final class UpdateQuanetroHistoryCallable implements Callable {
    public final BookingDaoImpl dao;
    public final List history;
    public final UUID taxiId;

    public UpdateQuanetroHistoryCallable(BookingDaoImpl bookingDaoImpl, List list, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.history = list;
        this.taxiId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateLastCallAdapter;
        RoomDatabase database = bookingDaoImpl.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // A null result from the converter binds NULL rather than an empty string. The history
        // fills position 1 and the UUID position 2, an order the statement's placeholders must
        // match.
        String fromQuanetroDataHistory = bookingDaoImpl.bookingConverter.fromQuanetroDataHistory(this.history);
        if (fromQuanetroDataHistory == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromQuanetroDataHistory);
        }
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.taxiId);
        if (fromUuid == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromUuid);
        }
        try {
            database.beginTransaction();
            try {
                // If the update throws, setTransactionSuccessful is skipped, so endTransaction
                // rolls back before the exception reaches the caller.
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
