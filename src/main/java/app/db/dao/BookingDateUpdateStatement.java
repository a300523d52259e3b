/*
 * Supplies the shared parameterized UPDATE that sets a booking's date and asap flag by id, taking
 * its parameters in the order date, asap, id.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingDateUpdateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET date = ?, asap = ?  WHERE id = ?";
    }

    public BookingDateUpdateStatement(RoomDatabase database) {
        super(database);
    }
}
