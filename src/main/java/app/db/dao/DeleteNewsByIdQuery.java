/*
 * Shared Room statement deleting the DRIVER_NEWS row whose id equals the single parameter the
 * caller binds.
 */
package app.db.dao;

public final class DeleteNewsByIdQuery extends androidx.room.SharedSQLiteStatement {
    public DeleteNewsByIdQuery(androidx.room.RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM DRIVER_NEWS WHERE id = ?";
    }
}
