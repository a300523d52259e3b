package app.db.dao;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class UpdateStopsCallable implements Callable {
    public final List stops;
    public final BookingDaoImpl dao;
    public final UUID bookingId;

    public UpdateStopsCallable(BookingDaoImpl bookingDaoImpl, List list, UUID uuid) {
        this.dao = bookingDaoImpl;
        this.stops = list;
        this.bookingId = uuid;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        k5.x_2 statement = dao.updateAllocationAdapter;
        k5.n_2 database = dao.database;
        r5.f_2 acquire = statement.a();
        // Slot 1 gets the converted stop list and slot 2 the booking id. A null from either
        // converter goes through P instead of j.
        String fromStops = dao.bookingConverter.fromStops(this.stops);
        if (fromStops == null) {
            acquire.P(1);
        } else {
            acquire.j(1, fromStops);
        }
        String fromUuid = dao.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            acquire.P(2);
        } else {
            acquire.j(2, fromUuid);
        }
        wv.g0_2 result;
        try {
            database.c();
            try {
                acquire.m();
                database.o();
                result = wv.g0_2.a;
            } finally {
                database.l();
            }
        } finally {
            // c(acquire) in the outer finally hands the statement back even if m or the database
            // calls throw.
            statement.c(acquire);
        }
        return result;
    }
}
