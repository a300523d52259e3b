package app.db.dao;

public final class BookingJourneyUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Placeholder 1 is the journey value and placeholder 2 is the booking id.
        return "UPDATE BOOKING SET journey = ? WHERE id = ?";
    }

    public BookingJourneyUpdate(k5.n_2 db) {
        super(db);
    }
}
