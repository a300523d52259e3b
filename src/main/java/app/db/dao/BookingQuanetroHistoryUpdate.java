/*
 * Holds a reusable compiled UPDATE of one BOOKING row, which callers acquire, bind, execute and
 * then release through Room's SharedSQLiteStatement.
 */
package app.db.dao;

/**
 * Parameter 1 is quanetroDataHistory, parameter 2 the booking id.
 */
public final class BookingQuanetroHistoryUpdate extends androidx.room.SharedSQLiteStatement {
    public BookingQuanetroHistoryUpdate(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET quanetroDataHistory = ? WHERE id = ?";
    }
}
