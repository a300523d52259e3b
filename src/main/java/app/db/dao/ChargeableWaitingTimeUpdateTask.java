package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.ChargeableWaitingTime;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Binds the converted ChargeableWaitingTime as argument 1 and the booking id as argument 2 on the
 * statement from updateDateAdapter, then runs it.
 */
public final class ChargeableWaitingTimeUpdateTask implements Callable {
    public final BookingDaoImpl dao;
    public final ChargeableWaitingTime date;
    public final UUID uuid;

    public ChargeableWaitingTimeUpdateTask(BookingDaoImpl bookingDaoImpl, ChargeableWaitingTime chargeableWaitingTime, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.date = chargeableWaitingTime;
        this.uuid = uuid;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        BookingDaoImpl bookingDaoImpl = this.dao;
        k5.x_2 sharedSQLiteStatement = bookingDaoImpl.updateDateAdapter;
        k5.n_2 roomDatabase = bookingDaoImpl.database;
        r5.f_2 sQLiteStatementAcquire = sharedSQLiteStatement.a();
        String strFromChargeableWaitingTime = bookingDaoImpl.bookingConverter.fromChargeableWaitingTime(this.date);
        // A value the converter turns into null takes the P branch.
        if (strFromChargeableWaitingTime == null) {
            sQLiteStatementAcquire.P(1);
        } else {
            sQLiteStatementAcquire.j(1, strFromChargeableWaitingTime);
        }
        String stringFromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.uuid);
        if (stringFromUuid == null) {
            sQLiteStatementAcquire.P(2);
        } else {
            sQLiteStatementAcquire.j(2, stringFromUuid);
        }
        // The inner finally calls l() before the outer finally returns the statement through c().
        // Both run whether m() succeeds or throws.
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
