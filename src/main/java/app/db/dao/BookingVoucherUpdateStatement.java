/*
 * Shared compiled statement that sets voucherUploaded to parameter 1 on the BOOKING row whose id
 * equals parameter 2.
 */
package app.db.dao;

public final class BookingVoucherUpdateStatement extends androidx.room.SharedSQLiteStatement {
    public BookingVoucherUpdateStatement(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET voucherUploaded = ? WHERE id = ?";
    }
}
