package app.db.dao;

public final class DeleteBookingsByDriverQuery extends k5.x_2 {
    @Override
    public final String b() {
        // Removes every booking of one driver; the driver id fills the single placeholder.
        return "DELETE FROM BOOKING WHERE driverId = ?";
    }

    public DeleteBookingsByDriverQuery(k5.n_2 database) {
        super(database);
    }
}
