package app.db.dao;

import k5.n_2;
import k5.x_2;

public final class BookingDropIn5ResultUpdate extends x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the result string and parameter 2 is the booking id.
        return "UPDATE BOOKING SET dropIn5EventResult = ? WHERE id = ?";
    }

    public BookingDropIn5ResultUpdate(n_2 database) {
        super(database);
    }
}
