package app.db.dao;

public final class BookingLastUpdateTimeUpdate extends k5.x_2 {
    @Override
    public final String b() {
        // Placeholder 1 is the new lastUpdateTime and placeholder 2 is the booking id.
        return "UPDATE BOOKING SET lastUpdateTime = ? WHERE id = ?";
    }

    public BookingLastUpdateTimeUpdate(k5.n_2 db) {
        super(db);
    }
}
