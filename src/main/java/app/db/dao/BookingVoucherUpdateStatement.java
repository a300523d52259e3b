package app.db.dao;

/**
 * Parameter 1 is voucherUploaded, parameter 2 the booking id.
 */
public final class BookingVoucherUpdateStatement extends k5.x_2 {
    public BookingVoucherUpdateStatement(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE BOOKING SET voucherUploaded = ? WHERE id = ?";
    }
}
