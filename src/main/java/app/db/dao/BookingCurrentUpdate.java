/*
 * Holds one reusable Room statement that sets current to 1 on the BOOKING row whose id is bound as
 * parameter 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingCurrentUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET current = 1 WHERE id = ?";
    }

    public BookingCurrentUpdate(RoomDatabase database) {
        super(database);
    }
}
