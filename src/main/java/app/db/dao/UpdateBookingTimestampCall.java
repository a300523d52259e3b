package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds timestamp as parameter 1 and the booking id as parameter 2 of updateJourneyAdapter's
 * statement, then runs it once.
 */
public final class UpdateBookingTimestampCall implements Callable {
    public final BookingDaoImpl dao;
    public final Long timestamp;
    public final UUID bookingId;

    public UpdateBookingTimestampCall(BookingDaoImpl dao, Long timestamp, UUID bookingId) {
        this.dao = dao;
        this.timestamp = timestamp;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        k5.x_2 statement = dao.updateJourneyAdapter;
        k5.n_2 database = dao.database;
        r5.f_2 stmt = statement.a();
        stmt.w(1, this.timestamp);
        String idValue = dao.uuidConverter.fromUuid(bookingId);
        if (idValue == null) {
            stmt.P(2);
        } else {
            stmt.j(2, idValue);
        }
        Unit result;
        try {
            database.c();
            try {
                stmt.m();
                database.o();
                result = Unit.INSTANCE;
            } finally {
                // l() runs even if m() throws.
                database.l();
            }
        } finally {
            // The statement is handed back through c in the outer finally.
            statement.c(stmt);
        }
        return result;
    }
}
