package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;
import com.telsaria.taxi.mobile.driver.db.data.BookingPhoto;

/**
 * Because the SQL is INSERT OR REPLACE, saving a photo whose id already exists replaces that row
 * and is not an error.
 */
public final class BookingPhotoInsertAdapter extends k5.h_2 {
    public final BookingPhotoDao2 dao;

    public BookingPhotoInsertAdapter(BookingPhotoDao2 dao, k5.n_2 database) {
        super(database, 1);
        this.dao = dao;
    }

    @Override
    public final String b() {
        return "INSERT OR REPLACE INTO `BOOKING_PHOTO` (`id`,`bookingId`,`localPath`) VALUES (?,?,?)";
    }

    @Override
    public final void d(r5.f_2 statement, Object o) {
        BookingPhoto entity = (BookingPhoto) o;
        UuidConverter converter = dao.uuidConverter;
        String idValue = converter.fromUuid(entity.getId());
        if (idValue == null) {
            statement.P(1);
        } else {
            statement.j(1, idValue);
        }
        String bookingIdValue = converter.fromUuid(entity.getBookingId());
        if (bookingIdValue == null) {
            statement.P(2);
        } else {
            statement.j(2, bookingIdValue);
        }
        // localPath is bound directly, without the null branch the two ids get.
        statement.j(3, entity.getLocalPath());
    }
}
