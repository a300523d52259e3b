/*
 * Reusable Room statement that sets BOOKING.journey for one row; callers bind the new value at 1
 * and the id at 2.
 */
package app.db.dao;

public final class BookingJourneyUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET journey = ? WHERE id = ?";
    }

    public BookingJourneyUpdate(androidx.room.RoomDatabase db) {
        super(db);
    }
}
