package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds text as parameter 1 and the booking id as parameter 2 of updateAccountAdapter's statement,
 * then executes it once.
 */
public final class UpdateBookingTextCall implements Callable {
    public final BookingDaoImpl dao;
    public final String text;
    public final UUID bookingId;

    public UpdateBookingTextCall(BookingDaoImpl dao, String text, UUID bookingId) {
        this.dao = dao;
        this.text = text;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        k5.x_2 statement = dao.updateAccountAdapter;
        k5.n_2 database = dao.database;
        r5.f_2 stmt = statement.a();
        String text = this.text;
        // The text is bound without conversion; a null text takes the P path.
        if (text == null) {
            stmt.P(1);
        } else {
            stmt.j(1, text);
        }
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
                database.l();
            }
        } finally {
            // The statement is handed back through c even when execution throws.
            statement.c(stmt);
        }
        return result;
    }
}
