/*
 * Binds a ChatMessageEntity into an INSERT OR REPLACE on CHAT_MESSAGE for Room's insertion
 * adapter. The owning ChatMessageDaoImpl supplies the UUID and date converters and the
 * type-to-string mapping, and ChatMessageCursorReader reads these same columns back by name.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

public final class ChatMessageInsert extends androidx.room.EntityInsertionAdapter {
    public final ChatMessageDaoImpl chatMessageDao;

    public ChatMessageInsert(ChatMessageDaoImpl chatMessageDaoImpl, AppDatabase_Impl database) {
        super(database);
        this.chatMessageDao = chatMessageDaoImpl;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means that a row clashing with an existing one on a primary or unique key
        // deletes the old row and writes the new one, so saving the same message again overwrites
        // it.
        return "INSERT OR REPLACE INTO `CHAT_MESSAGE` (`id`,`date`,`sender`,`text`,`incoming`,`read`,`type`,`chatId`,`ownerId`,`passengerName`,`driverId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqliteStatement, Object obj) {
        ChatMessageEntity chatMessageEntity = (ChatMessageEntity) obj;
        ChatMessageDaoImpl chatMessageDaoImpl = this.chatMessageDao;
        UuidConverter uuidConverter = chatMessageDaoImpl.uuidConverter;
        String fromUuid = uuidConverter.fromUuid(chatMessageEntity.getId());
        if (fromUuid == null) {
            sqliteStatement.bindNull(1);
        } else {
            sqliteStatement.bindString(1, fromUuid);
        }
        Long fromDate = chatMessageDaoImpl.dateConverter.fromDate(chatMessageEntity.getDate());
        if (fromDate == null) {
            sqliteStatement.bindNull(2);
        } else {
            sqliteStatement.bindLong(2, fromDate.longValue());
        }
        String sender = chatMessageEntity.getSender();
        if (sender == null) {
            sqliteStatement.bindNull(3);
        } else {
            sqliteStatement.bindString(3, sender);
        }
        // text and type are bound with no null check, and incoming and read are stored as 1 or 0.
        sqliteStatement.bindString(4, chatMessageEntity.getText());
        sqliteStatement.bindLong(5, chatMessageEntity.getIncoming() ? 1 : 0);
        sqliteStatement.bindLong(6, chatMessageEntity.getRead() ? 1 : 0);
        sqliteStatement.bindString(7, ChatMessageDaoImpl.chatMessageTypeToString(chatMessageDaoImpl, chatMessageEntity.getType()));
        String fromUuid2 = uuidConverter.fromUuid(chatMessageEntity.getChatId());
        if (fromUuid2 == null) {
            sqliteStatement.bindNull(8);
        } else {
            sqliteStatement.bindString(8, fromUuid2);
        }
        String fromUuid3 = uuidConverter.fromUuid(chatMessageEntity.getOwnerId());
        if (fromUuid3 == null) {
            sqliteStatement.bindNull(9);
        } else {
            sqliteStatement.bindString(9, fromUuid3);
        }
        String passengerName = chatMessageEntity.getPassengerName();
        if (passengerName == null) {
            sqliteStatement.bindNull(10);
        } else {
            sqliteStatement.bindString(10, passengerName);
        }
        String fromUuid4 = uuidConverter.fromUuid(chatMessageEntity.getDriverId());
        if (fromUuid4 == null) {
            sqliteStatement.bindNull(11);
        } else {
            sqliteStatement.bindString(11, fromUuid4);
        }
    }
}
