/*
 * Holds one reusable Room statement that writes dropIn5EventResult (parameter 1) into the BOOKING
 * row whose id is parameter 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingDropIn5ResultUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET dropIn5EventResult = ? WHERE id = ?";
    }

    public BookingDropIn5ResultUpdate(RoomDatabase database) {
        super(database);
    }
}
