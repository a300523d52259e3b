package app.db.dao;

import java.util.UUID;
import java.util.concurrent.Callable;

public final class SetCurrentBookingCallable implements Callable {
    public final UUID bookingId;
    public final ChatMessageDaoImpl dao;

    public SetCurrentBookingCallable(ChatMessageDaoImpl chatMessageDaoImpl, UUID uuid) {
        this.dao = chatMessageDaoImpl;
        this.bookingId = uuid;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        k5.x_2 statement = dao.deleteByDriverStatement;
        k5.n_2 database = dao.database;
        r5.f_2 acquire = statement.a();
        // Slot 1 is always bound to 1, and slot 2 to the booking id. The bound values must keep
        // the placeholder order of deleteByDriverStatement.
        acquire.w(1, 1);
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
            // c(acquire) sits in the outer finally, so the statement is handed back even when
            // execution throws.
            statement.c(acquire);
        }
        return result;
    }
}
