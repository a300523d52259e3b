/*
 * Reusable Room statement that sets BOOKING.passengers for one row; callers bind the passengers at
 * 1 and the id at 2.
 */
package app.db.dao;

public final class BookingPassengersUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET passengers = ? WHERE id = ?";
    }

    public BookingPassengersUpdate(androidx.room.RoomDatabase db) {
        super(db);
    }
}
