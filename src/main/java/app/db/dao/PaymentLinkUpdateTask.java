package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.PaymentLink;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Binds the converted PaymentLink as argument 1 and the booking id as argument 2 on the statement
 * from updateNumberAdapter, then runs it.
 */
public final class PaymentLinkUpdateTask implements Callable {
    public final BookingDaoImpl dao;
    public final PaymentLink paymentLink;
    public final UUID uuid;

    public PaymentLinkUpdateTask(BookingDaoImpl bookingDaoImpl, PaymentLink paymentLink, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.paymentLink = paymentLink;
        this.uuid = uuid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        k5.x_2 sharedSQLiteStatement = bookingDaoImpl.updateNumberAdapter;
        k5.n_2 roomDatabase = bookingDaoImpl.database;
        r5.f_2 sQLiteStatementAcquire = sharedSQLiteStatement.a();
        String strFromPaymentLink = bookingDaoImpl.bookingConverter.fromPaymentLink(this.paymentLink);
        // A link the converter turns into null takes the P branch.
        if (strFromPaymentLink == null) {
            sQLiteStatementAcquire.P(1);
        } else {
            sQLiteStatementAcquire.j(1, strFromPaymentLink);
        }
        String stringFromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.uuid);
        if (stringFromUuid == null) {
            sQLiteStatementAcquire.P(2);
        } else {
            sQLiteStatementAcquire.j(2, stringFromUuid);
        }
        // The inner finally calls l() first. The outer finally then returns the statement through
        // c(), whether m() succeeds or throws.
        try {
            roomDatabase.c();
            try {
                sQLiteStatementAcquire.m();
                roomDatabase.o();
                return wv.g0_2.a;
            } finally {
                roomDatabase.l();
            }
        } finally {
            sharedSQLiteStatement.c(sQLiteStatementAcquire);
        }
    }
}
