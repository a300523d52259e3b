package app.db.dao;

import k5.n_2;
import k5.x_2;

public final class BookingCurrentUpdate extends x_2 {
    @Override
    public final String b() {
        // Only the matching row is set. Rows already marked current keep that value.
        return "UPDATE BOOKING SET current = 1 WHERE id = ?";
    }

    public BookingCurrentUpdate(n_2 database) {
        super(database);
    }
}
