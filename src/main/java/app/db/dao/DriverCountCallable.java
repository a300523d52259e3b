/*
 * Counts rows through a prepared Room query on a BookingDaoImpl's database. The first column of
 * the first row becomes the Integer result, and an empty result set yields 0.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class DriverCountCallable implements Callable {
    public final BookingDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public DriverCountCallable(BookingDaoImpl bookingDaoImpl, androidx.room.RoomSQLiteQuery roomQuery) {
        this.dao = bookingDaoImpl;
        this.statement = roomQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = androidx.room.util.DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
        } finally {
            query.close();
            // Released once the cursor closes, so the query cannot serve a second call.
            this.statement.release();
        }
    }
}
