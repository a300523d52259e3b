package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

/**
 * Deletes by id alone; bookingId and localPath are ignored.
 */
public final class BookingPhotoDeleteAdapter extends k5.h_2 {
    public final BookingPhotoDao2 dao;

    public BookingPhotoDeleteAdapter(BookingPhotoDao2 dao, k5.n_2 database) {
        super(database, 0);
        this.dao = dao;
    }

    @Override
    public final String b() {
        return "DELETE FROM `BOOKING_PHOTO` WHERE `id` = ?";
    }

    @Override
    public final void d(r5.f_2 statement, Object o) {
        BookingPhoto entity = (BookingPhoto) o;
        String idValue = dao.uuidConverter.fromUuid(entity.getId());
        // A null id fills parameter 1 through P and returns before j.
        if (idValue == null) {
            statement.P(1);
            return;
        }
        statement.j(1, idValue);
    }
}
