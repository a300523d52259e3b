/*
 * Reads the rows of a prepared query into a list of ChatMessageTemplateEntity objects. call runs
 * the query through Room and finds the id, text and type columns by name. It then builds one
 * entity per row, converting the id with the DAO's uuidConverter and the type by exact name. The
 * cursor is closed on every exit, including the exceptions thrown for a null id or an unknown
 * type, so the query must not be used again after call returns.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.data.enums.ChatMessageType;
import com.telsaria.taxi.mobile.driver.db.entity.ChatMessageTemplateEntity;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ChatMessageTemplateLoader implements Callable {
    public final ChatMessageTemplateDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ChatMessageTemplateLoader(ChatMessageTemplateDaoImpl chatMessageTemplateDaoImpl, androidx.room.RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = chatMessageTemplateDaoImpl;
        this.query = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        androidx.room.RoomDatabase roomDatabase = this.dao.__db;
        androidx.room.RoomSQLiteQuery roomSQLiteQuery = this.query;
        Cursor cursorQuery = androidx.room.util.DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
        try {
            int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "text");
            int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursorQuery, "type");
            // The cursor's row count presizes the list; an empty result returns an empty list.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                String string = cursorQuery.isNull(columnIndex) ? null : cursorQuery.getString(columnIndex);
                UUID uuid = this.dao.uuidConverter.toUuid(string);
                if (uuid == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                String text = cursorQuery.getString(columnIndex2);
                String typeName = cursorQuery.getString(columnIndex3);
                ChatMessageType type;
                // The match is case-sensitive: "PASSENGER" maps to ChatMessageType.PASSENGER,
                // while "passenger" falls through to the exception.
                if (typeName.equals("CONTROLLER")) {
                    type = ChatMessageType.CONTROLLER;
                } else if (typeName.equals("PASSENGER")) {
                    type = ChatMessageType.PASSENGER;
                } else {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(typeName));
                }
                arrayList.add(new ChatMessageTemplateEntity(uuid, text, type));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
            // release returns the query object to Room's shared pool, where later acquire calls
            // can reuse it.
            roomSQLiteQuery.release();
        }
    }
}
