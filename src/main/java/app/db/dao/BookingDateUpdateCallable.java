/*
 * Performs a one-row write on BOOKING through the shared statement held in the DAO's
 * updateExtBookingAdapter field. The date is bound to slot 1 and the booking id to slot 2. Both
 * values pass through the DAO's DateConverter and UuidConverter, and a null converter result is
 * bound as SQL NULL. The update runs inside a database transaction that is ended whatever happens,
 * and the statement then goes back to its pool.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.converter.DateConverter;
import com.telsaria.taxi.mobile.driver.db.converter.UuidConverter;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class BookingDateUpdateCallable implements Callable {
    public final BookingDaoImpl bookingDao;
    public final Date date;
    public final UUID id;

    public BookingDateUpdateCallable(BookingDaoImpl bookingDao, Date date, UUID uuid) {
        this.bookingDao = bookingDao;
        this.date = date;
        this.id = uuid;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.SharedSQLiteStatement bookingDateUpdateQuery;
        DateConverter dateConverter;
        UuidConverter uuidConverter;
        bookingDateUpdateQuery = this.bookingDao.updateExtBookingAdapter;
        androidx.room.RoomDatabase appDatabase_Impl = this.bookingDao.database;
        // The acquired statement stays checked out until the outer finally releases it, which
        // happens only after the transaction has ended.
        androidx.sqlite.db.SupportSQLiteStatement acquire = bookingDateUpdateQuery.acquire();
        dateConverter = this.bookingDao.dateConverter;
        Long fromDate = dateConverter.fromDate(this.date);
        if (fromDate == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindLong(1, fromDate.longValue());
        }
        uuidConverter = this.bookingDao.uuidConverter;
        String fromUuid = uuidConverter.fromUuid(this.id);
        if (fromUuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, fromUuid);
        }
        try {
            appDatabase_Impl.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                // Without this mark, endTransaction rolls the update back, so an exception thrown
                // by executeUpdateDelete leaves the row unchanged.
                appDatabase_Impl.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                appDatabase_Impl.endTransaction();
            }
        } finally {
            bookingDateUpdateQuery.release(acquire);
        }
    }
}
