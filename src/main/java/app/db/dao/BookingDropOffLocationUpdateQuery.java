package app.db.dao;

public final class BookingDropOffLocationUpdateQuery extends k5.x_2 {
    public BookingDropOffLocationUpdateQuery(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        // Slot 1 is the new atDropOffLocation value and slot 2 the booking id.
        return "UPDATE BOOKING SET atDropOffLocation = ? WHERE id = ?";
    }
}
