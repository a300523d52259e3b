/*
 * Callable that writes a new account value onto one booking row through the DAO's shared UPDATE
 * statement. It acquires the statement, binds the converted account and booking id, runs the
 * update inside a transaction, then hands the statement back.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Account;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class UpdateBookingAccountCallable implements Callable {
    public final Account account;
    public final UUID bookingId;
    public final BookingDaoImpl dao;

    public UpdateBookingAccountCallable(BookingDaoImpl bookingDaoImpl, Account account, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.account = account;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        // Placeholder 1 gets the account and 2 the booking id, so the statement held here must
        // take them in that order.
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = this.dao.updateExecutionAdapter;
        androidx.room.RoomDatabase database = this.dao.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String accountValue = this.dao.bookingConverter.fromAccount(this.account);
        // A null converted account binds SQL NULL, so the column is set to NULL.
        if (accountValue == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, accountValue);
        }
        String uuidValue = this.dao.uuidConverter.fromUuid(this.bookingId);
        if (uuidValue == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, uuidValue);
        }
        try {
            database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        } finally {
            // Returns the shared statement to Room for reuse; this runs after the transaction has
            // ended.
            sharedSQLiteStatement.release(acquire);
        }
    }
}
