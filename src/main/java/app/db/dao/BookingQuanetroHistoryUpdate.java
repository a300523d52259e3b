package app.db.dao;

/**
 * Parameter 1 is quanetroDataHistory, parameter 2 the booking id.
 */
public final class BookingQuanetroHistoryUpdate extends k5.x_2 {
    public BookingQuanetroHistoryUpdate(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE BOOKING SET quanetroDataHistory = ? WHERE id = ?";
    }
}
