package app.db.dao;

public final class BookingDelete extends k5.x_2 {
    @Override
    public final String b() {
        // Single parameter: the booking id. An id that matches no row leaves the table unchanged.
        return "DELETE FROM BOOKING WHERE id = ?";
    }

    public BookingDelete(k5.n_2 database) {
        super(database);
    }
}
