package app.db.dao;

import k5.n_2;
import k5.x_2;

public final class BookingPaymentLinkUpdate extends x_2 {
    @Override
    public final String b() {
        // Parameter 1 is the link and parameter 2 is the booking id.
        return "UPDATE BOOKING SET paymentLink = ? WHERE id = ?";
    }

    public BookingPaymentLinkUpdate(n_2 database) {
        super(database);
    }
}
