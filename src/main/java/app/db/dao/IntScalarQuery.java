/*
 * Callable that runs a prepared query on the job history DAO's database and returns the first
 * column of the first row as an Integer.
 */
package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class IntScalarQuery implements Callable {
    public final JobHistoryDaoImpl database;
    public final androidx.room.RoomSQLiteQuery statement;

    public IntScalarQuery(JobHistoryDaoImpl jobHistoryDaoImpl, androidx.room.RoomSQLiteQuery bindableQuery) {
        this.database = jobHistoryDaoImpl;
        this.statement = bindableQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = androidx.room.util.DBUtil.query(this.database.db, this.statement, false, null);
        try {
            Integer num = null;
            // Yields null both when the result has no rows and when the first value is SQL NULL.
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    num = Integer.valueOf(query.getInt(0));
                }
            }
            return num;
        } finally {
            // Runs even if reading fails, so the cursor is closed and the query handed back to
            // Room's pool.
            query.close();
            this.statement.release();
        }
    }
}
