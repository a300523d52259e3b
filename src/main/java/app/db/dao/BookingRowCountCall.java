package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Reads the first column of the first row as an Integer, and falls back to 0 when there is no row.
 */
public final class BookingRowCountCall implements Callable {
    public final BookingPhotoDao2 dao;
    public final k5.r_2 query;

    public BookingRowCountCall(BookingPhotoDao2 dao, k5.r_2 query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() throws Exception {
        k5.n_2 database = dao.database;
        k5.r_2 query = this.query;
        Cursor cursor = o5.b_2.a(database, query);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            // Close and k() run even when getInt throws.
            cursor.close();
            query.k();
        }
    }
}
