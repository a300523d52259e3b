/*
 * Writes a Long value on one booking through the shared statement in
 * BookingDaoImpl.updateJourneyAdapter: parameter 1 is the value and parameter 2 the converted
 * booking id, and the update runs in a transaction.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateBookingTimestampCall implements Callable {
    public final BookingDaoImpl dao;
    public final Long timestamp;
    public final UUID bookingId;

    public UpdateBookingTimestampCall(BookingDaoImpl dao, Long timestamp, UUID bookingId) {
        this.dao = dao;
        this.timestamp = timestamp;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statement = dao.updateJourneyAdapter;
        androidx.room.RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        // timestamp is unboxed here, so it must be non-null; unlike the id, it has no NULL branch.
        stmt.bindLong(1, this.timestamp);
        String idValue = dao.uuidConverter.fromUuid(bookingId);
        if (idValue == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, idValue);
        }
        Unit result;
        try {
            database.beginTransaction();
            try {
                // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
                // update back.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            statement.release(stmt);
        }
        return result;
    }
}
