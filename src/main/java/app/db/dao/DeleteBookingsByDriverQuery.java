/*
 * A reusable statement that deletes every booking of one driver; its single placeholder takes the
 * driver id.
 */
package app.db.dao;

public final class DeleteBookingsByDriverQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM BOOKING WHERE driverId = ?";
    }

    public DeleteBookingsByDriverQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
