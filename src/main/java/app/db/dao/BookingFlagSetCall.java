package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs updateNotesAdapter's statement with the constant 1 as parameter 1 and the booking id as
 * parameter 2. No other value can be passed.
 */
public final class BookingFlagSetCall implements Callable {
    public final BookingDaoImpl dao;
    public final UUID bookingId;

    public BookingFlagSetCall(BookingDaoImpl dao, UUID bookingId) {
        this.dao = dao;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        k5.x_2 statement = dao.updateNotesAdapter;
        k5.n_2 database = dao.database;
        r5.f_2 stmt = statement.a();
        stmt.w(1, 1);
        String idValue = dao.uuidConverter.fromUuid(this.bookingId);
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
                database.l();
            }
        } finally {
            // The statement is handed back through c even when execution throws.
            statement.c(stmt);
        }
        return result;
    }
}
