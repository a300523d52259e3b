package app.db.dao;

public final class UpdateBookingAccountQuery extends k5.x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the converted account, parameter 2 the booking id as a string.
        return "UPDATE BOOKING SET account = ? WHERE id = ?";
    }

    public UpdateBookingAccountQuery(k5.n_2 database) {
        super(database);
    }
}
