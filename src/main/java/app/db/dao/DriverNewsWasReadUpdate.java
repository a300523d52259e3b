/*
 * Holds one reusable Room statement that sets wasRead to 1 on the DRIVER_NEWS row whose id is
 * parameter 1.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DriverNewsWasReadUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE DRIVER_NEWS SET wasRead = 1 WHERE id = ?";
    }

    public DriverNewsWasReadUpdate(RoomDatabase database) {
        super(database);
    }
}
