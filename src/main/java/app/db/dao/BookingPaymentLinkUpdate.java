/*
 * Holds one reusable Room statement that writes paymentLink (parameter 1) into the BOOKING row
 * whose id is parameter 2.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class BookingPaymentLinkUpdate extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE BOOKING SET paymentLink = ? WHERE id = ?";
    }

    public BookingPaymentLinkUpdate(RoomDatabase database) {
        super(database);
    }
}
