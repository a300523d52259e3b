/*
 * Writes a text value on one booking by binding it and the booking id to the shared statement in
 * BookingDaoImpl.updateAccountAdapter and running that statement in a transaction; returns
 * Kotlin's Unit.
 */
package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateBookingTextCall implements Callable {
    public final BookingDaoImpl dao;
    public final String text;
    public final UUID bookingId;

    public UpdateBookingTextCall(BookingDaoImpl dao, String text, UUID bookingId) {
        this.dao = dao;
        this.text = text;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statement = dao.updateAccountAdapter;
        androidx.room.RoomDatabase database = dao.database;
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        String text = this.text;
        // A null text binds SQL NULL as parameter 1 instead of reaching bindString.
        if (text == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, text);
        }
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
                // The row count from executeUpdateDelete is dropped, so a booking id that matches
                // no row still returns Unit.
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // The statement goes back to updateAccountAdapter even if the transaction throws.
            statement.release(stmt);
        }
        return result;
    }
}
