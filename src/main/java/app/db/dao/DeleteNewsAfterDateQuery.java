/*
 * Shared Room statement deleting DRIVER_NEWS rows dated strictly after the bound value; a row
 * whose date equals that value stays.
 */
package app.db.dao;

public final class DeleteNewsAfterDateQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteNewsAfterDateQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DRIVER_NEWS WHERE date > ?";
    }
}
