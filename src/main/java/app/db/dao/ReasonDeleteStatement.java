package app.db.dao;

import app.db.room.Database;
import app.db.room.SharedSQLiteStatement;

public final class ReasonDeleteStatement extends SharedSQLiteStatement {
    public ReasonDeleteStatement(Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // No WHERE clause and no parameters: every row in REASON is removed.
        return "DELETE FROM REASON";
    }
}
