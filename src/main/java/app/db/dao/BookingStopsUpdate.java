/*
 * Reusable compiled statement replacing the stops column of the BOOKING row with id parameter 2;
 * parameter 1 holds the stops text.
 */
package app.db.dao;

public final class BookingStopsUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET stops = ? WHERE id = ?";
    }

    public BookingStopsUpdate(androidx.room.RoomDatabase database) {
        super(database);
    }
}
