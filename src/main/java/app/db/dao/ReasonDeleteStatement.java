/*
 * Supplies a shared DELETE with no parameters that empties the whole REASON table.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReasonDeleteStatement extends SharedSQLiteStatement {
    public ReasonDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM REASON";
    }
}
