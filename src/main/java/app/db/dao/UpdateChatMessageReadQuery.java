/*
 * Shared Room statement setting one chat message's read column: the value binds at index 1, the
 * message id at 2.
 */
package app.db.dao;

public final class UpdateChatMessageReadQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE CHAT_MESSAGE SET read = ? WHERE id = ?";
    }

    public UpdateChatMessageReadQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
