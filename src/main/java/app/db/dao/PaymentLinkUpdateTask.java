/*
 * Executes the DAO's updateNumberAdapter statement with a serialized PaymentLink as parameter 1
 * and a UUID as parameter 2. The values are converted and bound first, and then the statement runs
 * inside a transaction. The borrowed statement is released in the outer finally whether or not
 * execution succeeds.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.PaymentLink;

import java.util.UUID;
import java.util.concurrent.Callable;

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
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateNumberAdapter;
        androidx.room.RoomDatabase roomDatabase = bookingDaoImpl.database;
        // acquire lends the compiled statement shared by every user of updateNumberAdapter, and
        // release gives it back for the next call.
        androidx.sqlite.db.SupportSQLiteStatement sQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        String strFromPaymentLink = bookingDaoImpl.bookingConverter.fromPaymentLink(this.paymentLink);
        // If fromPaymentLink returns null, parameter 1 is bound as SQL NULL.
        if (strFromPaymentLink == null) {
            sQLiteStatementAcquire.bindNull(1);
        } else {
            sQLiteStatementAcquire.bindString(1, strFromPaymentLink);
        }
        String stringFromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.uuid);
        if (stringFromUuid == null) {
            sQLiteStatementAcquire.bindNull(2);
        } else {
            sQLiteStatementAcquire.bindString(2, stringFromUuid);
        }
        try {
            roomDatabase.beginTransaction();
            try {
                // The returned count of changed rows is ignored, and the task returns Unit either
                // way.
                sQLiteStatementAcquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(sQLiteStatementAcquire);
        }
    }
}
