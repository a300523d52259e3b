/*
 * Holds one reusable Room statement that writes extBooking (parameter 1) into the BOOKING row
 * whose id is parameter 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingExtBookingUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET extBooking = ? WHERE id = ?";
    }

    public BookingExtBookingUpdate(RoomDatabase database) {
        super(database);
    }
}
