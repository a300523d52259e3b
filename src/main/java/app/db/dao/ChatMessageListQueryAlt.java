/*
 * Converts each row of a paged chat-message query into a ChatMessageEntity.
 * LimitOffsetPagingSource runs the bound query page by page and passes every page's cursor to
 * convertRows. convertRows resolves eleven column positions by name and then builds one entity per
 * row with the DAO's converters. id, date and driverId must be present, and any row lacking one
 * throws IllegalStateException, so no partial page is returned.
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

public final class ChatMessageListQueryAlt extends androidx.room.paging.LimitOffsetPagingSource<ChatMessageEntity> {
    /**
     * DAO holding the uuidConverter, dateConverter and static type helper that convertRows reads;
     * nothing here changes it.
     */
    public final ChatMessageDaoImpl converters;

    public ChatMessageListQueryAlt(ChatMessageDaoImpl chatMessageDaoImpl, androidx.room.RoomSQLiteQuery bindableQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        // The table names passed to super decide which table changes invalidate this source and
        // trigger a reload.
        super(bindableQuery, appDatabase_Impl, strArr);
        this.converters = chatMessageDaoImpl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        ChatMessageDaoImpl chatMessageDaoImpl = this.converters;
        UuidConverter uuidConverter = chatMessageDaoImpl.uuidConverter;
        // Every lookup throws when its column is missing from the cursor, so the paged SELECT must
        // include all eleven names.
        int columnIndexOrThrow = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndexOrThrow2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int columnIndexOrThrow3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "sender");
        int columnIndexOrThrow4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
        int columnIndexOrThrow5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "incoming");
        int columnIndexOrThrow6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "read");
        int columnIndexOrThrow7 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
        int columnIndexOrThrow8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "chatId");
        int columnIndexOrThrow9 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
        int columnIndexOrThrow10 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "passengerName");
        int columnIndexOrThrow11 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "driverId");
        // Pre-sized to the cursor's row count; a page with no rows yields an empty list.
        ArrayList arrayList = new ArrayList<>(cursor.getCount());
        // Walks the cursor from its current position to the end, one entity per row in cursor
        // order.
        while (cursor.moveToNext()) {
            // A NULL id, or a null conversion, throws before the rest of this row is read.
            UUID uuid = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
            if (uuid == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            Date date = chatMessageDaoImpl.dateConverter.toDate(cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2)));
            if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            // sender and, further down, passengerName keep NULL as null.
            String sender = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            // text uses getString without an isNull check.
            String text = cursor.getString(columnIndexOrThrow4);
            // Integer flags: 0 gives false and any other value, such as 1, gives true.
            boolean incoming = cursor.getInt(columnIndexOrThrow5) != 0;
            boolean read = cursor.getInt(columnIndexOrThrow6) != 0;
            // The DAO's static helper maps the type string and also receives the DAO instance.
            ChatMessageType type = ChatMessageDaoImpl.stringToChatMessageType(chatMessageDaoImpl, cursor.getString(columnIndexOrThrow7));
            // chatId and ownerId are optional and accepted as null without a check.
            UUID chatId = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
            UUID ownerId = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
            String passengerName = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            // driverId is mandatory. Its null check comes last, so a failing row is dropped only
            // after all its other columns are read.
            UUID driverId = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
            if (driverId == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            // Arguments mirror the column lookup order.
            arrayList.add(new ChatMessageEntity(uuid, date, sender, text, incoming, read, type, chatId, ownerId, passengerName, driverId));
        }
        return arrayList;
    }
}
