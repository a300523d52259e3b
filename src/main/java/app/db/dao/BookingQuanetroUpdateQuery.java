package app.db.dao;

public final class BookingQuanetroUpdateQuery extends androidx.room.SharedSQLiteStatement {
    public BookingQuanetroUpdateQuery(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Slot 1 is the new quanetro value and slot 2 the booking id.
        return "UPDATE BOOKING SET quanetro = ? WHERE id = ?";
    }
}
