/*
 * Marks a driver's unread incoming PASSENGER chat messages as read for a list of chat or owner
 * ids, building the IN list to fit the size of that list and running the update in a transaction.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

import unnamed.StringUtils;

public final class MarkChatMessagesReadCall implements Callable {
    public final ChatMessageDaoImpl dao;
    public final List ids;
    public final UUID driverId;

    public MarkChatMessagesReadCall(ChatMessageDaoImpl dao, List ids, UUID driverId) {
        this.dao = dao;
        this.ids = ids;
        this.driverId = driverId;
    }

    @Override
    public final Object call() throws Exception {
        // COALESCE matches a row by its chatId, or by its ownerId when chatId is NULL.
        StringBuilder sb = StringUtils.startBuilder("\n            UPDATE CHAT_MESSAGE SET read = 1\n            WHERE type = 'PASSENGER' AND driverId = ? AND read = 0 AND incoming = 1 AND COALESCE(chatId, ownerId) IN (");
        List ids = this.ids;
        // Appends one comma-separated placeholder per id: three ids give "?,?,?" and bind to
        // parameters 2, 3 and 4.
        androidx.room.util.StringUtil.appendPlaceholders(sb, ids.size());
        String sql = sb.append(")").append("\n").append("        ").toString();
        ChatMessageDaoImpl dao = this.dao;
        androidx.room.RoomDatabase database = dao.database;
        // The statement is compiled afresh on each call because its text changes with the number
        // of ids, so no shared statement is used.
        androidx.sqlite.db.SupportSQLiteStatement stmt = database.compileStatement(sql);
        UuidConverter converter = dao.uuidConverter;
        String driverIdValue = converter.fromUuid(driverId);
        if (driverIdValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, driverIdValue);
        }
        // Placeholders for the ids start after the driver id
        int index = 2;
        for (UUID id : (List<UUID>) ids) {
            String idValue = converter.fromUuid(id);
            // A null id binds NULL, and a NULL in an IN list never matches a row.
            if (idValue == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindString(index, idValue);
            }
            index++;
        }
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
