/*
 * Deletes one booking row by its primary key, acting as the deletion adapter for BookingDaoImpl.
 * Room takes the SQL from createQuery and then calls bind for each entity it handles.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Booking;

public final class BookingDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {

    public final BookingDaoImpl dao;

    public BookingDeleteAdapter(BookingDaoImpl bookingDaoImpl, androidx.room.RoomDatabase database) {
        super(database);
        this.dao = bookingDaoImpl;
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `BOOKING` WHERE `id` = ?";
    }

    // Binds the booking id to the WHERE clause.
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        String fromUuid = this.dao.uuidConverter.fromUuid(((Booking) obj).getId());
        // A null converted id binds SQL NULL, and `id = NULL` matches no row, so nothing is
        // deleted.
        if (fromUuid == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, fromUuid);
        }
    }
}
