/*
 * Writes BookingPhoto entities into BOOKING_PHOTO through Room's insertion adapter, binding both
 * UUIDs as converter strings and then the local path, in column order.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

public final class BookingPhotoInsertAdapter extends androidx.room.EntityInsertionAdapter {
    public final BookingPhotoDao2 dao;

    public BookingPhotoInsertAdapter(BookingPhotoDao2 dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that clashes on a unique or primary-key constraint is deleted and
        // replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `BOOKING_PHOTO` (`id`,`bookingId`,`localPath`) VALUES (?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        BookingPhoto entity = (BookingPhoto) o;
        UuidConverter converter = dao.uuidConverter;
        String idValue = converter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, idValue);
        }
        String bookingIdValue = converter.fromUuid(entity.getBookingId());
        if (bookingIdValue == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, bookingIdValue);
        }
        // Unlike the two ids, the path has no null branch and is bound as given.
        statement.bindString(3, entity.getLocalPath());
    }
}
