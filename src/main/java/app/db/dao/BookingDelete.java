/*
 * Reusable compiled statement deleting the BOOKING row whose id is bound as parameter 1.
 */
package app.db.dao;

public final class BookingDelete extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM BOOKING WHERE id = ?";
    }

    public BookingDelete(androidx.room.RoomDatabase database) {
        super(database);
    }
}
