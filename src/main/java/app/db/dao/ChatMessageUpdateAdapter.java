/*
 * Writes every column of a ChatMessageEntity back to the CHAT_MESSAGE row with the same id. Room
 * compiles the 12-placeholder UPDATE once and calls bind for each entity. bind converts the UUIDs
 * and the date through the owning DAO's converters and stores booleans as 1 or 0. It turns the
 * message type into text through a static helper on ChatMessageDaoImpl.
 */
package app.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

public final class ChatMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final ChatMessageDaoImpl chatMessageDao;

    public ChatMessageUpdateAdapter(ChatMessageDaoImpl chatMessageDaoImpl, AppDatabase_Impl appDatabase_Impl) {
        super(appDatabase_Impl);
        this.chatMessageDao = chatMessageDaoImpl;
    }

    @Override
    public final String createQuery() {
        // Placeholders 1 to 11 are the SET columns in order and 12 is the WHERE id. OR ABORT
        // cancels only this statement when a constraint is violated.
        return "UPDATE OR ABORT `CHAT_MESSAGE` SET `id` = ?,`date` = ?,`sender` = ?,`text` = ?,`incoming` = ?,`read` = ?,`type` = ?,`chatId` = ?,`ownerId` = ?,`passengerName` = ?,`driverId` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        ChatMessageEntity chatMessageEntity = (ChatMessageEntity) entity;
        ChatMessageDaoImpl chatMessageDaoImpl = this.chatMessageDao;
        String fromUuid = chatMessageDaoImpl.uuidConverter.fromUuid(chatMessageEntity.getId());
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        // The date is stored as the Long that dateConverter returns, or as NULL when the converter
        // returns none.
        Long fromDate = chatMessageDaoImpl.dateConverter.fromDate(chatMessageEntity.getDate());
        if (fromDate == null) {
            statement.bindNull(2);
        } else {
            statement.bindLong(2, fromDate.longValue());
        }
        String sender = chatMessageEntity.getSender();
        if (sender == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, sender);
        }
        // text and type have no null branch, so both must be present on every entity updated here.
        statement.bindString(4, chatMessageEntity.getText());
        // incoming and read are stored as 1 for true and 0 for false.
        statement.bindLong(5, chatMessageEntity.getIncoming() ? 1L : 0L);
        statement.bindLong(6, chatMessageEntity.getRead() ? 1L : 0L);
        statement.bindString(7, ChatMessageDaoImpl.chatMessageTypeToString(chatMessageDaoImpl, chatMessageEntity.getType()));
        String fromUuid2 = chatMessageDaoImpl.uuidConverter.fromUuid(chatMessageEntity.getChatId());
        if (fromUuid2 == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, fromUuid2);
        }
        String fromUuid3 = chatMessageDaoImpl.uuidConverter.fromUuid(chatMessageEntity.getOwnerId());
        if (fromUuid3 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, fromUuid3);
        }
        String passengerName = chatMessageEntity.getPassengerName();
        if (passengerName == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, passengerName);
        }
        // sender and passengerName above, and the chat, owner and driver ids here, are the
        // nullable columns; each binds NULL when absent.
        String fromUuid4 = chatMessageDaoImpl.uuidConverter.fromUuid(chatMessageEntity.getDriverId());
        if (fromUuid4 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, fromUuid4);
        }
        // The id is bound again for the WHERE clause, so the row updated is the one whose id
        // equals position 1, and its key stays unchanged.
        String fromUuid5 = chatMessageDaoImpl.uuidConverter.fromUuid(chatMessageEntity.getId());
        if (fromUuid5 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, fromUuid5);
        }
    }
}
