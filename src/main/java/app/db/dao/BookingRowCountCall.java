/*
 * Runs the prepared Room query for BookingPhotoDao2 and returns the first column of the first row
 * as an Integer, or 0 when no row comes back.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class BookingRowCountCall implements Callable {
    public final BookingPhotoDao2 dao;
    public final androidx.room.RoomSQLiteQuery query;

    public BookingRowCountCall(BookingPhotoDao2 dao, androidx.room.RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        androidx.room.RoomDatabase database = dao.database;
        androidx.room.RoomSQLiteQuery query = this.query;
        Cursor cursor = androidx.room.util.DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            // Release returns the query to Room's shared pool, so each instance is good for one
            // call.
            query.release();
        }
    }
}
