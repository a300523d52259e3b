/*
 * Supplies a shared, reusable DELETE that removes the BOOKING_PHOTO row whose id matches its
 * single parameter.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingPhotoDeleteStatement extends SharedSQLiteStatement {
    public BookingPhotoDeleteStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM BOOKING_PHOTO WHERE id = ?";
    }
}
