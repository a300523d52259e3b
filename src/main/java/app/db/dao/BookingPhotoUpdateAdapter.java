/*
 * Binds a BookingPhoto into an UPDATE of the BOOKING_PHOTO row with the same id, overwriting id,
 * bookingId and localPath. Room compiles createQuery once and calls bind for each entity, and
 * UUIDs are turned into strings through the owning DAO's uuidConverter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

public final class BookingPhotoUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public final BookingPhotoDao2 bookingPhotoDao;

    public BookingPhotoUpdateAdapter(BookingPhotoDao2 bookingPhotoDao2, RoomDatabase database) {
        super(database);
        this.bookingPhotoDao = bookingPhotoDao2;
    }

    @Override
    public final String createQuery() {
        // OR ABORT means that a constraint violation cancels this statement and undoes its change,
        // while earlier work in the same transaction stays.
        return "UPDATE OR ABORT `BOOKING_PHOTO` SET `id` = ?,`bookingId` = ?,`localPath` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        BookingPhoto bookingPhoto = (BookingPhoto) obj;
        BookingPhotoDao2 bookingPhotoDao = this.bookingPhotoDao;
        String fromUuid = bookingPhotoDao.uuidConverter.fromUuid(bookingPhoto.getId());
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
        String fromUuid2 = bookingPhotoDao.uuidConverter.fromUuid(bookingPhoto.getBookingId());
        if (fromUuid2 == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, fromUuid2);
        }
        // localPath has no null branch, so every photo updated here must carry a path.
        statement.bindString(3, bookingPhoto.getLocalPath());
        // The id is converted a second time for the WHERE placeholder at 4. Position 1 rewrites
        // the key with the same value, so an update never moves a row to a different id.
        String fromUuid3 = bookingPhotoDao.uuidConverter.fromUuid(bookingPhoto.getId());
        if (fromUuid3 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fromUuid3);
        }
    }
}
