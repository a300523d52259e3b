/*
 * Stores a Price on one booking: it converts the Price to text with BookingDaoImpl's booking
 * converter, binds it and the booking id to the shared statement held in updateStopsAdapter, and
 * runs that statement in a transaction.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Price;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class UpdateBookingPriceCall implements Callable {
    public final BookingDaoImpl dao;
    public final Price price;
    public final UUID bookingId;

    public UpdateBookingPriceCall(BookingDaoImpl dao, Price price, UUID bookingId) {
        this.dao = dao;
        this.price = price;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        androidx.room.SharedSQLiteStatement statement = dao.updateStopsAdapter;
        androidx.room.RoomDatabase database = dao.database;
        // acquire hands out the cached compiled statement, or a new one while that is in use, so
        // every acquire must be paired with release.
        androidx.sqlite.db.SupportSQLiteStatement stmt = statement.acquire();
        String priceValue = dao.bookingConverter.fromPrice(this.price);
        // A Price that the converter turns into null is written as SQL NULL.
        if (priceValue == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, priceValue);
        }
        String idValue = dao.uuidConverter.fromUuid(bookingId);
        if (idValue == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, idValue);
        }
        Unit result;
        try {
            database.beginTransaction();
            try {
                stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
                result = Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Releasing in the outer finally returns the compiled statement for reuse even when
            // the update or the commit throws.
            statement.release(stmt);
        }
        return result;
    }
}
