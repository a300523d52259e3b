/*
 * Writes one booking's journey info as a single statement inside a transaction, for Room to run as
 * a Callable. It borrows the statement held in the owner's updateChargeableWaitingAdapter, binds
 * the bookingConverter string for the journey info at 1 and the converted booking id at 2, runs
 * it, then hands the statement back to the owner.
 */
package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class JourneyInfoUpdateTask implements Callable {
    public final BookingDaoImpl owner;
    public final JourneyInfo journeyInfo;
    public final UUID bookingId;

    public JourneyInfoUpdateTask(BookingDaoImpl bookingDaoImpl, JourneyInfo journeyInfo, UUID uuid) {
        this.owner = bookingDaoImpl;
        this.journeyInfo = journeyInfo;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() {
        BookingDaoImpl bookingDaoImpl = this.owner;
        androidx.room.SharedSQLiteStatement sharedSQLiteStatement = bookingDaoImpl.updateChargeableWaitingAdapter;
        androidx.room.RoomDatabase database = bookingDaoImpl.database;
        androidx.sqlite.db.SupportSQLiteStatement acquire = sharedSQLiteStatement.acquire();
        String fromJourneyInfo = bookingDaoImpl.bookingConverter.fromJourneyInfo(this.journeyInfo);
        // A null string from either converter binds SQL NULL, and a NULL id matches no row.
        if (fromJourneyInfo == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, fromJourneyInfo);
        }
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, fromUuid);
        }
        // The release sits in the outer finally, so the shared statement goes back to its owner
        // even when the update or the transaction throws; setTransactionSuccessful is reached only
        // if executeUpdateDelete returns.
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
            sharedSQLiteStatement.release(acquire);
        }
    }
}
