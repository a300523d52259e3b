/*
 * Loads ChatMessageEntity rows for ChatMessageDaoImpl. It runs the prepared Room query, finds each
 * column by name, converts every row through the DAO's UUID and date converters and its
 * message-type helper, and returns the rows as an ArrayList in cursor order. The cursor and the
 * query are freed in a finally block, so they are let go whether mapping succeeds or throws.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ChatMessageListQueryCall implements Callable {
    public final ChatMessageDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ChatMessageListQueryCall(ChatMessageDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ChatMessageDaoImpl dao = this.dao;
        AppDatabase_Impl database = dao.database;
        UuidConverter converter = dao.uuidConverter;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        // Declared outside the try so that the list can be returned after the finally block has
        // closed the cursor.
        ArrayList<ChatMessageEntity> list;
        try {
            // Each lookup throws if the result set lacks that column, so a query that selects
            // fewer columns fails before any row is mapped.
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int dateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int senderIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sender");
            int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int incomingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incoming");
            int readIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int chatIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
            int ownerIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int passengerNameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "passengerName");
            int driverIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                UUID id = converter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
                if (id == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                // The date is read as a nullable Long so that SQL NULL reaches the converter as
                // null instead of being read as a number.
                Long dateValue;
                if (cursor.isNull(dateIndex)) {
                    dateValue = null;
                } else {
                    dateValue = cursor.getLong(dateIndex);
                }
                Date date = dao.dateConverter.toDate(dateValue);
                // A null Date from the converter, whatever the column held, makes the whole call
                // throw instead of dropping the row.
                if (date == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // sender, chatId, ownerId and passengerName may be null in the entity; among the
                // columns read here, only id, date and driverId abort the call when null.
                String sender = cursor.isNull(senderIndex) ? null : cursor.getString(senderIndex);
                String text = cursor.getString(textIndex);
                // Flags are stored as integers: 0 reads as false, and any other value, such as 1
                // or 2, reads as true.
                boolean incoming = cursor.getInt(incomingIndex) != 0;
                boolean read = cursor.getInt(readIndex) != 0;
                // The DAO's static helper maps the type text to a ChatMessageType.
                ChatMessageType type = ChatMessageDaoImpl.stringToChatMessageType(dao, cursor.getString(typeIndex));
                UUID chatId = converter.toUuid(cursor.isNull(chatIdIndex) ? null : cursor.getString(chatIdIndex));
                UUID ownerId = converter.toUuid(cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex));
                String passengerName = cursor.isNull(passengerNameIndex) ? null : cursor.getString(passengerNameIndex);
                UUID driverId = converter.toUuid(cursor.isNull(driverIdIndex) ? null : cursor.getString(driverIdIndex));
                if (driverId == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                list.add(new ChatMessageEntity(id, date, sender, text, incoming, read, type, chatId, ownerId, passengerName, driverId));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }
}
