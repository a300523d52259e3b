package app.db.dao;

public final class UpdateBookingSettingsQuery extends k5.x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the converted settings, parameter 2 the booking id as a string.
        return "UPDATE BOOKING SET settings = ? WHERE id = ?";
    }

    public UpdateBookingSettingsQuery(k5.n_2 database) {
        super(database);
    }
}
