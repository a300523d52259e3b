package app.db.dao;

public final class BookingStopsUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the converted stops list and parameter 2 is the booking id.
        return "UPDATE BOOKING SET stops = ? WHERE id = ?";
    }

    public BookingStopsUpdate(k5.n_2 database) {
        super(database);
    }
}
