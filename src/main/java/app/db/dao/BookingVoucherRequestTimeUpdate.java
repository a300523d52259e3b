package app.db.dao;

/**
 * Parameter 1 is lastCallPassengerVoiceRequestTime, parameter 2 the booking id.
 */
public final class BookingVoucherRequestTimeUpdate extends k5.x_2 {
    public BookingVoucherRequestTimeUpdate(k5.n_2 database) {
        super(database);
    }

    @Override
    public final String b() {
        return "UPDATE BOOKING SET lastCallPassengerVoiceRequestTime = ? WHERE id = ?";
    }
}
