package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Account;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Writes a new account value onto the one booking row matched by bookingId.
 */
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
        k5.x_2 sharedSQLiteStatement = this.dao.updateExecutionAdapter;
        k5.n_2 database = this.dao.database;
        r5.f_2 acquire = sharedSQLiteStatement.a();
        // Both arguments go through the DAO's converters. A null result takes the P branch instead
        // of j, here for parameter 1 and below for parameter 2.
        String accountValue = this.dao.bookingConverter.fromAccount(this.account);
        if (accountValue == null) {
            acquire.P(1);
        } else {
            acquire.j(1, accountValue);
        }
        String uuidValue = this.dao.uuidConverter.fromUuid(this.bookingId);
        if (uuidValue == null) {
            acquire.P(2);
        } else {
            acquire.j(2, uuidValue);
        }
        // Binding happens before c(). The outer finally hands acquire back to the shared statement
        // whether or not the update throws.
        try {
            database.c();
            try {
                acquire.m();
                // o() follows m() and comes before l(), so if m() throws o() is skipped while l()
                // still runs.
                database.o();
                return wv.g0_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedSQLiteStatement.c(acquire);
        }
    }
}
