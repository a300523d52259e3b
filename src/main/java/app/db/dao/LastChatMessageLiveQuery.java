/*
 * Pages chat data for Room's paging library. The base LimitOffsetPagingSource runs the query page
 * by page over the given tables and invalidates itself when those tables change. convertRows turns
 * each page's cursor into LastChatMessage items, each one a ChatMessageEntity plus its
 * notReadCount. Ids and dates are decoded by the owning ChatMessageDaoImpl's converters, and the
 * message type by its static helper. The query passed in must return every column looked up here,
 * or the mapping fails at its first lookup.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.LastChatMessage;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class LastChatMessageLiveQuery extends androidx.room.paging.LimitOffsetPagingSource<LastChatMessage> {
    /**
     * The owning DAO, used only for its converters and its type helper, never for running queries.
     */
    public final ChatMessageDaoImpl database;

    public LastChatMessageLiveQuery(ChatMessageDaoImpl database, androidx.room.RoomSQLiteQuery query, AppDatabase_Impl database2, String... tables) {
        super(query, database2, tables);
        this.database = database;
    }

    @Override
    public final ArrayList<LastChatMessage> convertRows(Cursor cursor) {
        UuidConverter uuidConverter;
        DateConverter dateConverter;
        UUID uuid;
        Date date;
        ChatMessageType stringToChatMessageType;
        UUID uuid2;
        UUID uuid3;
        uuidConverter = this.database.uuidConverter;
        // Column positions are resolved by name once per page, and a missing column throws
        // IllegalArgumentException before any row is read.
        int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sender");
        int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incoming");
        int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "read");
        int columnIndex7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndex8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
        int columnIndex9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
        int columnIndex10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "passengerName");
        int columnIndex11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
        int columnIndex12 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "notReadCount");
        // The list is sized to the page's row count, so an empty page returns an empty list.
        ArrayList<LastChatMessage> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // notReadCount is read first and kept as a plain int for the LastChatMessage wrapper.
            // For example, 2 unread messages gives LastChatMessage(entity, 2).
            int i = cursor.getInt(columnIndex12);
            String string = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
            uuid = uuidConverter.toUuid(string);
            // id, date and driverId are required. A NULL in any of them throws
            // IllegalStateException and fails the whole page rather than dropping the row.
            if (uuid == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            dateConverter = this.database.dateConverter;
            date = dateConverter.toDate(cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2)));
            if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            String string2 = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            // text and type are read with no NULL check, unlike sender and the other optional
            // columns.
            String string3 = cursor.getString(columnIndex4);
            // incoming and read are stored as integers: any non-zero value becomes true and 0
            // becomes false.
            boolean z = cursor.getInt(columnIndex5) != 0;
            boolean z2 = cursor.getInt(columnIndex6) != 0;
            stringToChatMessageType = ChatMessageDaoImpl.stringToChatMessageType(this.database, cursor.getString(columnIndex7));
            String string4 = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
            // chatId and ownerId may decode to null, and they are passed to the entity unchanged.
            uuid2 = uuidConverter.toUuid(string4);
            String string5 = cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9);
            uuid3 = uuidConverter.toUuid(string5);
            String string6 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            String string7 = cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11);
            UUID uuid4 = uuidConverter.toUuid(string7);
            if (uuid4 == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            // The argument order follows the entity's constructor: id, date, sender, text,
            // incoming, read, type, chatId, ownerId, passengerName, driverId.
            ChatMessageEntity chatMessageEntity = new ChatMessageEntity(uuid, date, string2, string3, z, z2, stringToChatMessageType, uuid2, uuid3, string6, uuid4);
            arrayList.add(new LastChatMessage(chatMessageEntity, i));
        }
        return arrayList;
    }
}
