/*
 * Performs a single update of a booking's drop-in-5 result as a Callable that returns Unit. It
 * takes the shared statement from the dao's updateHistoryAdapter and binds the converted result
 * and booking id. It then runs the statement inside a write transaction and releases it in a
 * finally block.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.enums.DropIn5EventResult;

import java.util.UUID;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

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
        SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateHistoryAdapter;
        RoomDatabase database = bookingDaoImpl.database;
        SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        // Parameter 1 gets the result as a string from the dao's static converter. Parameter 2
        // gets the booking id as text, or NULL when the uuid converter returns null.
        acquire.bindString(1, BookingDaoImpl.dropIn5EventResultToString(bookingDaoImpl, this.result));
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, fromUuid);
        }
        Unit unit;
        // The release sits in the outer finally, so the statement is released even if starting the
        // transaction or running the update throws.
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this success mark, endTransaction would roll the update back.
                database.setTransactionSuccessful();
                unit = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(acquire);
        }
        return unit;
    }
}
