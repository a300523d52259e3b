/*
 * Binds a BookingPhoto's id so Room's deletion adapter can delete the BOOKING_PHOTO row with that
 * id; Room calls bind once for each entity it handles.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

public final class BookingPhotoDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public final BookingPhotoDao2 dao;

    public BookingPhotoDeleteAdapter(BookingPhotoDao2 dao, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `BOOKING_PHOTO` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        BookingPhoto entity = (BookingPhoto) o;
        String idValue = dao.uuidConverter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.bindNull(1);
            // After NULL is bound the delete matches no row, since `id` = NULL is never true in
            // SQL.
            return;
        }
        statement.bindString(1, idValue);
    }
}
