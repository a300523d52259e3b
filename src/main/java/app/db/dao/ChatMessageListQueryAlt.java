package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.AppDatabase_Impl;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class ChatMessageListQueryAlt extends m5.d_2<ChatMessageEntity> {
    public final ChatMessageDaoImpl converters;

    public ChatMessageListQueryAlt(ChatMessageDaoImpl chatMessageDaoImpl, k5.r_2 bindableQuery, AppDatabase_Impl appDatabase_Impl, String... strArr) {
        super(bindableQuery, appDatabase_Impl, strArr);
        this.converters = chatMessageDaoImpl;
    }

    @Override
    public final ArrayList e(Cursor cursor) {
        ChatMessageDaoImpl chatMessageDaoImpl = this.converters;
        UuidConverter uuidConverter = chatMessageDaoImpl.uuidConverter;
        int columnIndexOrThrow = o5.a_2.a(cursor, "id");
        int columnIndexOrThrow2 = o5.a_2.a(cursor, "date");
        int columnIndexOrThrow3 = o5.a_2.a(cursor, "sender");
        int columnIndexOrThrow4 = o5.a_2.a(cursor, "text");
        int columnIndexOrThrow5 = o5.a_2.a(cursor, "incoming");
        int columnIndexOrThrow6 = o5.a_2.a(cursor, "read");
        int columnIndexOrThrow7 = o5.a_2.a(cursor, "type");
        int columnIndexOrThrow8 = o5.a_2.a(cursor, "chatId");
        int columnIndexOrThrow9 = o5.a_2.a(cursor, "ownerId");
        int columnIndexOrThrow10 = o5.a_2.a(cursor, "passengerName");
        int columnIndexOrThrow11 = o5.a_2.a(cursor, "driverId");
        ArrayList arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            UUID uuid = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow));
            if (uuid == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            Date date = chatMessageDaoImpl.dateConverter.toDate(cursor.isNull(columnIndexOrThrow2) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow2)));
            if (date == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
            }
            String sender = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
            String text = cursor.getString(columnIndexOrThrow4);
            boolean incoming = cursor.getInt(columnIndexOrThrow5) != 0;
            boolean read = cursor.getInt(columnIndexOrThrow6) != 0;
            ChatMessageType type = ChatMessageDaoImpl.stringToChatMessageType(chatMessageDaoImpl, cursor.getString(columnIndexOrThrow7));
            UUID chatId = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
            UUID ownerId = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
            String passengerName = cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10);
            UUID driverId = uuidConverter.toUuid(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
            if (driverId == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            arrayList.add(new ChatMessageEntity(uuid, date, sender, text, incoming, read, type, chatId, ownerId, passengerName, driverId));
        }
        return arrayList;
    }
}
