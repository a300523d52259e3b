package app.db.dao;

public final class BookingQuanetroUpdateQuery extends k5.x_2 {
    public BookingQuanetroUpdateQuery(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Slot 1 is the new quanetro value and slot 2 the booking id.
        return "UPDATE BOOKING SET quanetro = ? WHERE id = ?";
    }
}
