/*
 * Reusable Room statement deleting CONTROLLER chat messages dated before parameter 1 that belong
 * to the driver bound as parameter 2.
 */
package app.db.dao;

public final class DeleteControllerMessagesQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "\n           DELETE FROM CHAT_MESSAGE\n           WHERE type = 'CONTROLLER' AND date < (?) AND driverId = ?\n        ";
    }

    public DeleteControllerMessagesQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
