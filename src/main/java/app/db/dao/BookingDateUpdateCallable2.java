/*
 * Writes a new date and asap flag for one booking, identified by its UUID, as a Callable that
 * Room's coroutine executor can run. call() borrows the DAO's shared updateCurrentAdapter
 * statement and binds date, asap and id in that order. It then runs the statement inside a
 * transaction and hands the statement back whether or not the update throws.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingDateUpdateCallable2 implements Callable {
    public final BookingDaoImpl bookingDao;
    public final Date date;
    public final boolean asap;
    public final UUID bookingId;

    public BookingDateUpdateCallable2(BookingDaoImpl bookingDaoImpl, Date date, boolean z, UUID uuid) {
        this.bookingDao = bookingDaoImpl;
        this.date = date;
        this.asap = z;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.bookingDao;
        SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateCurrentAdapter;
        RoomDatabase database = bookingDaoImpl.database;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // A null date from the converter binds SQL NULL rather than failing. The parameter order
        // (1 date, 2 asap, 3 id) must match the placeholders of the statement that
        // updateCurrentAdapter compiles.
        Long fromDate = bookingDaoImpl.dateConverter.fromDate(this.date);
        if (fromDate == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, fromDate.longValue());
        }
        // SQLite has no boolean type, so asap is stored as 1 for true and 0 for false.
        statement.bindLong(2, this.asap ? 1L : 0L);
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, fromUuid);
        }
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // endTransaction commits only if setTransactionSuccessful was reached, so an
                // exception from executeUpdateDelete rolls the update back.
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the shared statement for reuse after a commit
            // or a rollback alike.
            sharedSQLiteStatement.release(statement);
        }
    }
}
