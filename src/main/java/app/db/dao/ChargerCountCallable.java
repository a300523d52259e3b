/*
 * Runs one prepared Room count query against a BookingDaoImpl's database and returns the first
 * column of the first row as an Integer. It falls back to 0 when the query yields no rows.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class ChargerCountCallable implements Callable {
    public final BookingDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public ChargerCountCallable(BookingDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomSQLiteQuery roomQuery = this.statement;
        Cursor query = androidx.room.util.DBUtil.query(this.dao.__db, roomQuery, false, null);
        try {
            return query.moveToFirst() ? Integer.valueOf(query.getInt(0)) : Integer.valueOf(0);
        } finally {
            query.close();
            // The query is released after the first run, so each instance serves a single call.
            roomQuery.release();
        }
    }
}
