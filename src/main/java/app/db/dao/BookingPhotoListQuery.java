/*
 * Pages BookingPhoto rows for BookingPhotoDao2: Room's LimitOffsetPagingSource runs the given
 * query one window at a time and hands each window's cursor to convertRows, which maps the rows to
 * entities with the DAO's UUID converter.
 */
package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

import java.util.ArrayList;
import java.util.UUID;

public final class BookingPhotoListQuery extends androidx.room.paging.LimitOffsetPagingSource<BookingPhoto> {
    public final BookingPhotoDao2 dao;

    public BookingPhotoListQuery(BookingPhotoDao2 dao, androidx.room.RoomSQLiteQuery query, androidx.room.RoomDatabase database, String... tableNames) {
        super(query, database, tableNames);
        this.dao = dao;
    }

    @Override
    public final ArrayList<BookingPhoto> convertRows(Cursor cursor) {
        UuidConverter converter = dao.uuidConverter;
        // Column positions are looked up by name once per page; a missing column throws before any
        // row is read.
        int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int bookingIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bookingId");
        int localPathIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "localPath");
        // getCount presizes the list for the rows in this window.
        ArrayList<BookingPhoto> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            UUID id = converter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
            // A null id or bookingId after conversion aborts the whole page with
            // IllegalStateException instead of skipping the row.
            if (id == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            UUID bookingId = converter.toUuid(cursor.isNull(bookingIdIndex) ? null : cursor.getString(bookingIdIndex));
            if (bookingId == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            String localPath = cursor.getString(localPathIndex);
            list.add(new BookingPhoto(id, bookingId, localPath));
        }
        return list;
    }
}
