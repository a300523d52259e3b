/*
 * Shared Room statement setting a booking's account: new value binds at index 1, booking id at 2.
 */
package app.db.dao;

public final class UpdateBookingAccountQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET account = ? WHERE id = ?";
    }

    public UpdateBookingAccountQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
