/*
 * Defines the shared SQL statement that sets a booking's price, binding price to parameter 1 and
 * the booking id to parameter 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingPriceUpdater extends SharedSQLiteStatement {
    public BookingPriceUpdater(RoomDatabase database) {
        super(database);
    }

    @Override 
    public final String createQuery() {
        return "UPDATE BOOKING SET price = ? WHERE id = ?";
    }
}
