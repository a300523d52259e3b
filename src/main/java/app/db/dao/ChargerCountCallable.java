package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Returns column 0 of the first row as an Integer, or 0 when the query yields no rows.
 */
public final class ChargerCountCallable implements Callable {
    public final BookingDaoImpl dao;
    public final k5.r_2 statement;

    public ChargerCountCallable(BookingDaoImpl dao, k5.r_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        k5.r_2 roomQuery = this.statement;
        Cursor query = o5.b_2.a(this.dao.__db, roomQuery);
        try {
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
        } finally {
            query.close();
            // Runs after every call, even when reading throws.
            roomQuery.k();
        }
    }
}
