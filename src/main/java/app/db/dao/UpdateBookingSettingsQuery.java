/*
 * Shared Room statement setting a booking's settings column: new value binds at index 1, booking
 * id at 2.
 */
package app.db.dao;

public final class UpdateBookingSettingsQuery extends androidx.room.SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET settings = ? WHERE id = ?";
    }

    public UpdateBookingSettingsQuery(androidx.room.RoomDatabase database) {
        super(database);
    }
}
