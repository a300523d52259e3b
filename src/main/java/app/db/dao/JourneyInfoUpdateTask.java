package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.JourneyInfo;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Writes the serialized JourneyInfo into the journey column of one booking.
 */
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
        k5.x_2 sharedSQLiteStatement = bookingDaoImpl.updateChargeableWaitingAdapter;
        k5.n_2 database = bookingDaoImpl.database;
        // The statement taken here is handed back in the outer finally, even when binding or
        // execution throws.
        r5.f_2 acquire = sharedSQLiteStatement.a();
        String fromJourneyInfo = bookingDaoImpl.bookingConverter.fromJourneyInfo(this.journeyInfo);
        if (fromJourneyInfo == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromJourneyInfo);
        }
        // A null booking id binds NULL, and `id = NULL` matches no row, so nothing is updated.
        String fromUuid = bookingDaoImpl.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.P(2);
        } else {
            acquire.j(2, fromUuid);
        }
        try {
            database.c();
            try {
                acquire.m();
                // Reached only when the update completed without throwing; the inner finally runs
                // either way.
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
