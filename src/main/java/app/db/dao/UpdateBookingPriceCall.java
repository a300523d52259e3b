package app.db.dao;

import com.telsaria.taxi.mobile.driver.db.data.Price;

import java.util.UUID;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Binds the converted price as parameter 1 and the booking id as parameter 2 of
 * updateStopsAdapter's statement, then executes it once.
 */
public final class UpdateBookingPriceCall implements Callable {
    public final BookingDaoImpl dao;
    public final Price price;
    public final UUID bookingId;

    public UpdateBookingPriceCall(BookingDaoImpl dao, Price price, UUID bookingId) {
        this.dao = dao;
        this.price = price;
        this.bookingId = bookingId;
    }

    @Override
    public final Object call() throws Exception {
        BookingDaoImpl dao = this.dao;
        k5.x_2 statement = dao.updateStopsAdapter;
        k5.n_2 database = dao.database;
        r5.f_2 stmt = statement.a();
        String priceValue = dao.bookingConverter.fromPrice(this.price);
        // A null converted value takes the P path instead of j, so each index still gets exactly
        // one call.
        if (priceValue == null) {
            stmt.P(1);
        } else {
            stmt.j(1, priceValue);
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
                // l() runs even when m() throws; o() is reached only if m() returns normally.
                database.l();
            }
        } finally {
            // The statement is handed back through c in the outer finally, including when
            // execution throws.
            statement.c(stmt);
        }
        return result;
    }
}
