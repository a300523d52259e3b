/*
 * Shared compiled statement that writes lastCallPassengerVoiceRequestTime on the BOOKING row whose
 * id matches parameter 2, using parameter 1 as the value.
 */
package app.db.dao;

public final class BookingVoucherRequestTimeUpdate extends androidx.room.SharedSQLiteStatement {
    public BookingVoucherRequestTimeUpdate(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET lastCallPassengerVoiceRequestTime = ? WHERE id = ?";
    }
}
