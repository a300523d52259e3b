/*
 * Runs a prepared Room query against the booking DAO's database and returns the first column of
 * the first row as an Integer. It returns null when there are no rows or when that value is SQL
 * NULL.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class IntegerQueryCallable implements Callable {
    public final androidx.room.RoomSQLiteQuery statement;
    public final BookingDaoImpl dao;

    public IntegerQueryCallable(BookingDaoImpl bookingDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = bookingDaoImpl;
        this.statement = query;
    }

    @Override // java.util.concurrent.Callable
    public Object call() throws Exception {
        Cursor query = androidx.room.util.DBUtil.query(dao.database, statement, false, null);
        Object obj = null;
        try {
            if (query.moveToFirst() && !query.isNull(0)) {
                obj = Integer.valueOf(query.getInt(0));
            }
            // The cursor is closed on both the normal path and the throwing path before the result
            // or error leaves call.
            query.close();
            return obj;
        } catch (Throwable th) {
            query.close();
            throw th;
        }
    }

    /**
     * The query is released only when this object is finalized, not when call returns.
     */
    public void finalize() {
        statement.release();
    }
}
