/*
 * Holds a reusable two-slot statement that sets a booking's atDropOffLocation, with the value in
 * slot 1 and the id in slot 2.
 */
package app.db.dao;

public final class BookingDropOffLocationUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public BookingDropOffLocationUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET atDropOffLocation = ? WHERE id = ?";
    }
}
