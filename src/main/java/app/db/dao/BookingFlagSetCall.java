/*
 * Runs the shared statement held in BookingDaoImpl.updateNotesAdapter inside a transaction, with
 * the fixed value 1 as its first parameter and the booking id as its second, then returns Kotlin's
 * Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BookingFlagSetCall implements Callable {
    public final BookingDaoImpl dao;
    public final UUID bookingId;

    public BookingFlagSetCall(BookingDaoImpl dao, UUID bookingId) {
        this.dao = dao;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statement = dao.updateNotesAdapter;
        androidx.room.RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        stmt.bindLong(1, 1);
        String idValue = dao.uuidConverter.fromUuid(this.bookingId);
        // The converter's string form of the id is bound; a null result binds SQL NULL.
        if (idValue == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, idValue);
        }
        Unit result;
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the compiled statement to its holder even
            // when the update or the commit throws.
            statement.release(stmt);
        }
        return result;
    }
}
