/*
 * Reusable Room statement that sets BOOKING.lastUpdateTime for one row; callers bind the time at 1
 * and the id at 2.
 */
package app.db.dao;

public final class BookingLastUpdateTimeUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET lastUpdateTime = ? WHERE id = ?";
    }

    public BookingLastUpdateTimeUpdate(androidx.room.RoomDatabase db) {
        super(db);
    }
}
