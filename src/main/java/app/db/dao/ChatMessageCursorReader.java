/*
 * Turns one page of CHAT_MESSAGE query results into ChatMessageEntity objects for a Room
 * LimitOffsetPagingSource. The paging source runs the query, and the owning ChatMessageDaoImpl
 * supplies the UUID and date converters and the type-string mapping, so this class keeps no
 * converters of its own. The table names passed to the constructor go to the paging source, which
 * uses them to know when the loaded pages are out of date.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class ChatMessageCursorReader extends androidx.room.paging.LimitOffsetPagingSource<ChatMessageEntity> {
    /**
     * Owning DAO; convertRows reads its converters and its type mapping on every call.
     */
    public final ChatMessageDaoImpl chatMessageDao;

    public ChatMessageCursorReader(ChatMessageDaoImpl chatMessageDaoImpl, androidx.room.RoomSQLiteQuery query, AppDatabase_Impl database, String... str) {
        super(query, database, str);
        this.chatMessageDao = chatMessageDaoImpl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        ChatMessageDaoImpl chatMessageDao = this.chatMessageDao;
        UuidConverter uuidConverter = chatMessageDao.uuidConverter;
        // Indices are looked up by column name, so the column order in the query does not matter;
        // a missing column throws IllegalArgumentException before any row is read.
        final int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sender");
        final int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
        final int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incoming");
        final int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "read");
        final int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
        final int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
        final int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
        final int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "passengerName");
        final int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
        final ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // id, date and driverId must each convert to a non-null value, otherwise an
            // IllegalStateException stops the whole page rather than skipping the row; id is
            // checked before date is read.
            UUID uuid = uuidConverter.toUuid(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            if (uuid != null) {
                Long valueOf = cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2));
                DateConverter dateConverter = chatMessageDao.dateConverter;
                Date date = dateConverter.toDate(valueOf);
                if (date != null) {
                    String sender = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                    // text and type are read with no null check, while sender, passengerName,
                    // chatId and ownerId may come back null.
                    String text = cursor.getString(columnIndex4);
                    // Stored flags count as true for any non-zero integer, which matches the 1 and
                    // 0 that ChatMessageInsert writes.
                    boolean incoming = cursor.getInt(columnIndex5) != 0;
                    boolean read = cursor.getInt(columnIndex6) != 0;
                    ChatMessageType type = ChatMessageDaoImpl.stringToChatMessageType(chatMessageDao, cursor.getString(columnIndex7));
                    UUID chatId = uuidConverter.toUuid(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
                    UUID ownerId = uuidConverter.toUuid(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9));
                    String passengerName = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
                    UUID driverId = uuidConverter.toUuid(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
                    if (driverId == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                    }
                    arrayList.add(new ChatMessageEntity(uuid, date, sender, text, incoming, read, type, chatId, ownerId, passengerName, driverId));
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            } else {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
        }
        return arrayList;
    }
}
