/*
 * Loads Reason rows for ReasonDaoImpl. It runs the prepared Room query, finds the id, name, text
 * and type columns by name, converts each row into a Reason and returns the rows as an ArrayList
 * in cursor order. The cursor is closed and the query released in finally, after the list is built
 * or when mapping throws.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.data.Reason;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class ReasonListQueryCall implements Callable {
    public final ReasonDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public ReasonListQueryCall(ReasonDaoImpl dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        ReasonDaoImpl dao = this.dao;
        androidx.room.RoomDatabase database = dao.__db;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int textIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "text");
            int typeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "type");
            ArrayList<Reason> list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // SQL NULL goes to the converter as null; a null UUID from the converter aborts
                // the call with IllegalStateException.
                String idValue = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                UUID id = dao.uuidConverter.toUuid(idValue);
                if (id == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
                }
                String name = cursor.getString(nameIndex);
                String text = cursor.getString(textIndex);
                String typeValue = cursor.getString(typeIndex);
                Reason.Type type;
                // The type text must match exactly: "CANCEL" gives Reason.Type.CANCEL, while
                // "cancel" or any other string throws IllegalArgumentException naming the value.
                if (typeValue.equals("DECLINE")) {
                    type = Reason.Type.DECLINE;
                } else if (typeValue.equals("CANCEL")) {
                    type = Reason.Type.CANCEL;
                } else {
                    throw new IllegalArgumentException("Can't convert value to enum, unknown value: "
                            .concat(typeValue));
                }
                list.add(new Reason(id, name, text, type));
            }
            // The finally block runs after this return value is evaluated, so the list is complete
            // before the cursor closes.
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
