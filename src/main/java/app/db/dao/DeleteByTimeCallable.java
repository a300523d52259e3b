/*
 * Runs the statement that DriverNewsDaoImpl holds in __preparedStmtOfDeleteAll, with one long
 * bound at position 1, inside a single transaction. call() acquires the shared statement, binds
 * time, executes it and commits. It always releases the statement so the next caller can reuse it.
 */
package app.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class DeleteByTimeCallable implements Callable {
    public final DriverNewsDaoImpl dao;
    public final long time;

    public DeleteByTimeCallable(DriverNewsDaoImpl driverNewsDaoImpl, long j) {
        this.dao = driverNewsDaoImpl;
        this.time = j;
    }

    @Override
    public final Object call() throws Exception {
        DriverNewsDaoImpl driverNewsDaoImpl = this.dao;
        SharedSQLiteStatement sharedSQLiteStatement = driverNewsDaoImpl.__preparedStmtOfDeleteAll;
        RoomDatabase database = driverNewsDaoImpl.__db;
        SupportSQLiteStatement statement = sharedSQLiteStatement.acquire();
        // time is a primitive long, so there is no null case and it is bound directly.
        statement.bindLong(1, this.time);
        try {
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                // Ending the transaction without setTransactionSuccessful, as happens when
                // executeUpdateDelete throws, rolls the change back.
                database.endTransaction();
            }
        } finally {
            sharedSQLiteStatement.release(statement);
        }
    }
}
