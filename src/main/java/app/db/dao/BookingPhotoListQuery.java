package app.db.dao;

import android.database.Cursor;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

import java.util.ArrayList;
import java.util.UUID;

/**
 * Maps every cursor row to a BookingPhoto. An empty cursor yields an empty list.
 */
public final class BookingPhotoListQuery extends m5.d_2<BookingPhoto> {
    public final BookingPhotoDao2 dao;

    public BookingPhotoListQuery(BookingPhotoDao2 dao, k5.r_2 query, k5.n_2 database, String... tableNames) {
        super(query, database, tableNames);
        this.dao = dao;
    }

    @Override
    public final ArrayList<BookingPhoto> e(Cursor cursor) {
        UuidConverter converter = dao.uuidConverter;
        // Indexes are taken once from the column names, before any row is read.
        int idIndex = o5.a_2.a(cursor, "id");
        int bookingIdIndex = o5.a_2.a(cursor, "bookingId");
        int localPathIndex = o5.a_2.a(cursor, "localPath");
        ArrayList<BookingPhoto> list = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            UUID id = converter.toUuid(cursor.isNull(idIndex) ? null : cursor.getString(idIndex));
            // A null id, or one the converter cannot turn into a UUID, aborts the whole read with
            // IllegalStateException. No partial list is returned.
            if (id == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            UUID bookingId = converter.toUuid(cursor.isNull(bookingIdIndex) ? null : cursor.getString(bookingIdIndex));
            if (bookingId == null) {
                throw new IllegalStateException("Expected NON-NULL 'java.util.UUID', but it was NULL.");
            }
            // localPath gets no null check and is passed as is.
            String localPath = cursor.getString(localPathIndex);
            list.add(new BookingPhoto(id, bookingId, localPath));
        }
        return list;
    }
}
