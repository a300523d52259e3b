package app.db.dao;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Writes a converted execution history list for one booking id through a shared statement and
 * returns Unit.
 */
public final class BookingExecutionHistoryUpdateTask implements Callable {
    public final BookingDaoImpl database;
    public final ArrayList executionHistory;
    public final UUID bookingId;

    public BookingExecutionHistoryUpdateTask(BookingDaoImpl bookingDaoImpl, ArrayList list, UUID uuid) {
        this.database = bookingDaoImpl;
        this.executionHistory = list;
        this.bookingId = uuid;
    }

    @Override
    public final Object call() throws Exception {
        k5.x_2 sharedSQLiteStatement = this.database.updatePriceAdapter;
        k5.n_2 database = this.database.database;
        r5.f_2 sqliteStatementAcquire = sharedSQLiteStatement.a();
        String fromExecutionHistory = this.database.bookingConverter.fromExecutionHistory(this.executionHistory);
        // Parameter 1 is the converted history and parameter 2 is the booking id. Each takes the P
        // branch when its converter returns null.
        if (fromExecutionHistory == null) {
            sqliteStatementAcquire.P(1);
        } else {
            sqliteStatementAcquire.j(1, fromExecutionHistory);
        }
        String fromUuid = this.database.uuidConverter.fromUuid(this.bookingId);
        if (fromUuid == null) {
            sqliteStatementAcquire.P(2);
        } else {
            sqliteStatementAcquire.j(2, fromUuid);
        }
        // o() follows m() only on success. l() runs even if m() throws, and c(...) runs last on
        // every path out of the try.
        try {
            database.c();
            try {
                sqliteStatementAcquire.m();
                database.o();
                return wv.g0_2.a;
            } finally {
                database.l();
            }
        } finally {
            sharedSQLiteStatement.c(sqliteStatementAcquire);
        }
    }
}
