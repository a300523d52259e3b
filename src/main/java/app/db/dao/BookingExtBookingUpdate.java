package app.db.dao;

import k5.n_2;
import k5.x_2;

public final class BookingExtBookingUpdate extends x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the serialized extension and parameter 2 is the booking id.
        return "UPDATE BOOKING SET extBooking = ? WHERE id = ?";
    }

    public BookingExtBookingUpdate(n_2 database) {
        super(database);
    }
}
