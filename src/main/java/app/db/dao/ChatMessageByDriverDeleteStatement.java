/*
 * Supplies a shared DELETE that removes every CHAT_MESSAGE row belonging to the driver id bound as
 * its single parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChatMessageByDriverDeleteStatement extends SharedSQLiteStatement {
    public ChatMessageByDriverDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM CHAT_MESSAGE WHERE driverId = ?";
    }
}
