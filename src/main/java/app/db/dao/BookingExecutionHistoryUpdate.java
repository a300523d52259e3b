/*
 * Reusable compiled statement that overwrites executionHistory of the BOOKING row whose id is
 * parameter 2; parameter 1 carries the new history text.
 */
package app.db.dao;

public final class BookingExecutionHistoryUpdate extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET executionHistory = ? WHERE id = ?";
    }

    public BookingExecutionHistoryUpdate(androidx.room.RoomDatabase database) {
        super(database);
    }
}
