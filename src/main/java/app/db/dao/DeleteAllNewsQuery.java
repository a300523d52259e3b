/*
 * Shared Room statement that deletes every row of DRIVER_NEWS and has no parameters to bind.
 */
package app.db.dao;

public final class DeleteAllNewsQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteAllNewsQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DRIVER_NEWS";
    }
}
