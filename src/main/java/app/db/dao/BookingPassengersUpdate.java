package app.db.dao;

public final class BookingPassengersUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Placeholder 1 is the passengers value and placeholder 2 is the booking id.
        return "UPDATE BOOKING SET passengers = ? WHERE id = ?";
    }

    public BookingPassengersUpdate(k5.n_2 db) {
        super(db);
    }
}
