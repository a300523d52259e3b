package app.db.dao;

public final class PrebookTorlaTixDeleteQuery extends androidx.room.SharedSQLiteStatement {
    public PrebookTorlaTixDeleteQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With no WHERE clause and no parameters, every row of VELRENIX_HEAT_ZONE is removed.
        return "DELETE FROM VELRENIX_HEAT_ZONE";
    }
}
