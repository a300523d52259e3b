/*
 * Turns each page of rows from a driver news query into DriverNews objects for Room's limit/offset
 * paging. The paging base class runs the query and passes the cursor to convertRows, which finds
 * columns by name and uses the DAO passed in for its UUID and date converters. A row whose id or
 * date converts to null aborts the whole page with an IllegalStateException.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.data.DriverNews;

import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

public final class DriverNewsCursorMapper extends androidx.room.paging.LimitOffsetPagingSource<DriverNews> {
    /**
     * Supplies the uuidConverter and dateConverter that rebuild the stored id strings and long
     * dates for every row.
     */
    public final DriverNewsDaoImpl converters;

    public DriverNewsCursorMapper(DriverNewsDaoImpl driverNewsDaoImpl, androidx.room.RoomSQLiteQuery bindableQuery, androidx.room.RoomDatabase database, String... strArr) {
        super(bindableQuery, database, strArr);
        this.converters = driverNewsDaoImpl;
    }

    @Override
    public final ArrayList convertRows(Cursor cursor) {
        String rawId;
        Long rawDate;
        // Columns are found by name, so a query that lacks any of these six columns fails here
        // with an exception before any row is mapped.
        int columnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int columnIndex2 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
        int columnIndex3 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int columnIndex4 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "body");
        int columnIndex5 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "readRequired");
        int columnIndex6 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "wasRead");
        ArrayList arrayList = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            // A SQL NULL id is passed on as null so the converter decides; a null result is then
            // rejected in the outer else branch.
            if (cursor.isNull(columnIndex)) {
                rawId = null;
            } else {
                rawId = cursor.getString(columnIndex);
            }
            UUID id = this.converters.uuidConverter.toUuid(rawId);
            if (id != null) {
                if (cursor.isNull(columnIndex2)) {
                    rawDate = null;
                } else {
                    rawDate = cursor.getLong(columnIndex2);
                }
                Date date = this.converters.dateConverter.toDate(rawDate);
                if (date != null) {
                    // readRequired and wasRead are stored as integers; any nonzero value reads as
                    // true, so 1 gives true and 0 gives false.
                    arrayList.add(new DriverNews(id, date, cursor.getString(columnIndex3), cursor.getString(columnIndex4), cursor.getInt(columnIndex5) != 0, cursor.getInt(columnIndex6) != 0));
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
