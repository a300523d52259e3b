/*
 * Supplies pages of LastChatMessage items to Room's paging library through
 * LimitOffsetPagingSource, which queries the given tables by limit and offset and invalidates
 * itself when they change. convertRows maps each cursor row to a ChatMessageEntity with its
 * notReadCount attached. It uses the owning ChatMessageDaoImpl's UUID and date converters and its
 * static chat-type helper. Columns are found by name, so the query may return them in any order.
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

public final class LastChatMessageQuery extends androidx.room.paging.LimitOffsetPagingSource<LastChatMessage> {
    /**
     * The owning DAO, which supplies the converters and the static type helper used in
     * convertRows.
     */
    public final ChatMessageDaoImpl database;

    public LastChatMessageQuery(ChatMessageDaoImpl chatMessageDaoImpl, androidx.room.RoomSQLiteQuery bindableQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        super(bindableQuery, appDatabase_Impl, strArr);
        this.database = chatMessageDaoImpl;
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
        // Every lookup must succeed: a column missing from the query result throws
        // IllegalArgumentException before the loop starts.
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
        // The list is sized to the page's row count, so a page with no rows returns an empty list.
        ArrayList<LastChatMessage> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The unread count is attached to the wrapper unchanged. For example, 4 unread
            // messages gives LastChatMessage(entity, 4).
            int i = cursor.getInt(columnIndex12);
            uuid = uuidConverter.toUuid(cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex));
            // A row with a NULL id, or an id the converter cannot turn into a UUID, fails the
            // whole page with IllegalStateException.
            if (uuid == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            dateConverter = this.database.dateConverter;
            date = dateConverter.toDate(cursor.isNull(columnIndex2) ? null : Long.valueOf(cursor.getLong(columnIndex2)));
            if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            String string = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
            String string2 = cursor.getString(columnIndex4);
            // incoming and read are stored as integers: any non-zero value, such as 1, becomes
            // true, and 0 becomes false.
            boolean z = cursor.getInt(columnIndex5) != 0;
            boolean z2 = cursor.getInt(columnIndex6) != 0;
            // The stored type text becomes a ChatMessageType through the DAO's static helper,
            // which takes the DAO as its first argument. The text is read without a NULL check.
            stringToChatMessageType = ChatMessageDaoImpl.stringToChatMessageType(this.database, cursor.getString(columnIndex7));
            // chatId and ownerId are optional, so a NULL column passes null into the entity.
            uuid2 = uuidConverter.toUuid(cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8));
            uuid3 = uuidConverter.toUuid(cursor.isNull(columnIndex9) ? null : cursor.getString(columnIndex9));
            String string3 = cursor.isNull(columnIndex10) ? null : cursor.getString(columnIndex10);
            UUID uuid4 = uuidConverter.toUuid(cursor.isNull(columnIndex11) ? null : cursor.getString(columnIndex11));
            // driverId is checked last, so a row with a NULL driverId still runs every earlier
            // conversion before the page fails with IllegalStateException.
            if (uuid4 != null) {
                arrayList.add(new LastChatMessage(new ChatMessageEntity(uuid, date, string, string2, z, z2, stringToChatMessageType, uuid2, uuid3, string3, uuid4), i));
            } else {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
        }
        return arrayList;
    }
}
