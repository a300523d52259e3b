package app.db.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * Runs the bound query and returns the first column of the first row as an Integer.
 */
public final class IntScalarQuery implements Callable {
    public final JobHistoryDaoImpl database;
    public final k5.r_2 statement;

    public IntScalarQuery(JobHistoryDaoImpl jobHistoryDaoImpl, k5.r_2 bindableQuery) {
        this.database = jobHistoryDaoImpl;
        this.statement = bindableQuery;
    }

    @Override
    public final Object call() throws Exception {
        Cursor query = o5.b_2.a(this.database.db, this.statement);
        try {
            // Stays null when there are no rows or the first value is SQL NULL, so callers get
            // null, not zero.
            Integer num = null;
            if (query.moveToFirst()) {
                if (!query.isNull(0)) {
                    num = Integer.valueOf(query.getInt(0));
                }
            }
            return num;
        } finally {
            // In finally, so the cursor is closed and k() runs even when reading throws.
            query.close();
            this.statement.k();
        }
    }
}
