/*
 * A reusable statement that removes all chat message templates of one type; the caller binds the
 * type as its only parameter.
 */
package app.db.dao;

public final class DeleteChatMessageTemplatesByTypeQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM CHAT_MESSAGE_TEMPLATE WHERE type = ?";
    }

    public DeleteChatMessageTemplatesByTypeQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
